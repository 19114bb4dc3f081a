/*
 * Shows the gifts of a GiftListBean in a RecyclerView and reports which gift a row stands for when
 * it is tapped. setList supplies the bean, which gives both the rows and the coin name added to
 * every price. Each GiftViewHolder remembers the gift it last bound. On a click it puts that gift
 * in the clicked view's tag before calling the shared listener, so the listener reads the gift
 * with getTag.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftListBean;

public class ChatGiftAdapter extends RecyclerView.Adapter<ChatGiftAdapter.GiftViewHolder> {
    private Context context;
    /**
     * Holds the whole list bean rather than just its list, because the bound rows also need its
     * coin name.
     */
    private GiftListBean mSendGiftMessageBean;

    private View.OnClickListener onItemClickListener;

    public ChatGiftAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is read from the bean on each call, so setList must have given a bean before
        // the RecyclerView asks for items.
        return mSendGiftMessageBean.getList().size();
    }

    public void setList(GiftListBean mSendGiftMessageBean) {
        this.mSendGiftMessageBean = mSendGiftMessageBean;
        // Replaces the whole data set and redraws every row, with no per-item change events.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatGiftAdapter.GiftViewHolder holder, int position) {
        holder.setData(mSendGiftMessageBean.getList().get(position), position);
    }

    @NonNull
    @Override
    public ChatGiftAdapter.GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_gift, parent, false);
        return new GiftViewHolder(view);
    }


    /**
     * Inner (non-static) class so it can reach the adapter's bean and click listener.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivGiftIcon;
        private final TextView tvGiftTitle;
        private final TextView tvGiftNum;

        private GiftListBean.GiftBean sendGiftMessageBean;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGiftIcon = (ImageView) itemView.findViewById(R.id.iv_gift_icon);
            tvGiftTitle = (TextView) itemView.findViewById(R.id.tv_gift_title);
            tvGiftNum = (TextView) itemView.findViewById(R.id.tv_gift_num);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set at click time from the gift bound last, so a recycled row
                    // reports its current gift, not the one it was created for.
                    v.setTag(sendGiftMessageBean);
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v);
                    }
                }
            });
        }

        public void setData(GiftListBean.GiftBean sendGiftMessageBean, int position) {
            this.sendGiftMessageBean = sendGiftMessageBean;
            Glide.with(itemView.getContext())
                    .load(sendGiftMessageBean.getThumb())
                    .into(ivGiftIcon);
            tvGiftTitle.setText(sendGiftMessageBean.getName());
           // Joins the cost and the coin name with no separator, for example 10 and "coins" give
           // "10coins".
           tvGiftNum.setText(sendGiftMessageBean.getNeedcoin() + mSendGiftMessageBean.getCoin_name());


        }
    }
}
