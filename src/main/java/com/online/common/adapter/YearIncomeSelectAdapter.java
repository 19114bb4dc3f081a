package com.online.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.bean.StrCheckBean;
import com.online.common.utils.DpUtil;

import java.util.List;

/**
 * The income ranges of the year-income dialog, shown checked or not; taps go to the listener.
 */
public class YearIncomeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, StrCheckBean bean);
    }

    private final Context mContext;
    private final List<StrCheckBean> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public YearIncomeSelectAdapter(Context context, List<StrCheckBean> list) {
        mContext = context;
        mDataList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<StrCheckBean> getDataList() {
        return mDataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView item = new TextView(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DpUtil.dp2px(32));
        lp.setMargins(DpUtil.dp2px(6), DpUtil.dp2px(6), DpUtil.dp2px(6), DpUtil.dp2px(6));
        item.setLayoutParams(lp);
        item.setGravity(Gravity.CENTER);
        item.setPadding(DpUtil.dp2px(12), 0, DpUtil.dp2px(12), 0);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StrCheckBean bean = mDataList.get(position);
        TextView item = (TextView) holder.itemView;
        item.setText(bean.getName());
        item.setSelected(bean.isChecked());
        item.setTextColor(bean.isChecked() ? 0xFFFF6262 : Color.DKGRAY);
        item.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
