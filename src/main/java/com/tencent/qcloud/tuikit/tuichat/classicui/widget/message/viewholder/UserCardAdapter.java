/*
 * Shows a horizontal or grid list of rounded photo thumbnails, one per BackWallItem URL, inside a
 * RecyclerView. The adapter keeps its own list that setList fills, onCreateViewHolder inflates
 * each cell, and onBindViewHolder passes that item's URL to Vh, which loads it with Glide. A tap
 * on any cell goes to a single OnClickItemListener, with no position or item passed.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuikit.timcommon.util.DpUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.BackWallItem;

import java.util.ArrayList;
import java.util.List;

public class UserCardAdapter extends RecyclerView.Adapter<UserCardAdapter.Vh> {

    private Context mContext;
    /**
     * Created on the first setList call, so getItemCount reports 0 until then.
     */
    private List<BackWallItem> mList;
    private OnClickItemListener mOnClickItemListener;

    public UserCardAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't reach the adapter, then redraws every cell.
     */
    public void setList(List<BackWallItem> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setmOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }


    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        // Only the item's URL reaches the holder, so the cell shows nothing but the image.
        holder.setData(mList.get(position).getUrl());
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_user_phoot_image, parent, false);
        return new Vh(itemView);
    }


    public class Vh extends RecyclerView.ViewHolder {
        private ImageView mImg;

        public Vh(@NonNull View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.iv_photo);
            // Registered once per holder rather than per bind, and reads the listener field at tap
            // time, so a listener set after cells exist still receives taps.
            itemView.setOnClickListener(view -> mOnClickItemListener.onClickItem());
        }

        public void setData(String url) {
            // 8 dp is converted to pixels for the current screen density, so the rounding looks
            // the same on every device.
            int itemCornerSize = DpUtil.dp2px(itemView.getContext(), 8);
            // Crop first, then round: the corners are cut on the cropped square, so all four stay
            // visible.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CenterCrop(),
                            new RoundedCorners(itemCornerSize));

            Glide.with(itemView.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(mImg);
        }
    }

    public interface OnClickItemListener {
        void onClickItem();
    }
}
