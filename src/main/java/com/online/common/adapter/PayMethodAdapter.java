package com.online.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.bean.PayBean;
import com.online.common.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment channels of the pay dialog; one can be chosen, the first at the start.
 */
public class PayMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<PayBean> mList = new ArrayList<>();

    public PayMethodAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<PayBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        boolean anyChecked = false;
        for (PayBean bean : mList) {
            anyChecked |= bean.isChecked();
        }
        if (!anyChecked && !mList.isEmpty()) {
            mList.get(0).setChecked(true);
        }
        notifyDataSetChanged();
    }

    /**
     * The chosen channel, or null.
     */
    public PayBean getSelected() {
        for (PayBean bean : mList) {
            if (bean.isChecked()) {
                return bean;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView item = new TextView(mContext);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(50)));
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(DpUtil.dp2px(16), 0, DpUtil.dp2px(16), 0);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayBean bean = mList.get(position);
        TextView item = (TextView) holder.itemView;
        item.setText(bean.getName());
        item.setSelected(bean.isChecked());
        item.setTextColor(bean.isChecked() ? 0xFFFF6262 : Color.BLACK);
        item.setOnClickListener(v -> {
            for (PayBean b : mList) {
                b.setChecked(b == bean);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
