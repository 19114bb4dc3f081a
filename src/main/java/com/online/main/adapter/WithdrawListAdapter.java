package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.bean.PayBean;
import com.online.main.R;

import withdraw.PayChannelSelectHandler;
import withdraw.WithdrawPage;

import java.util.ArrayList;

public final class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter$VH> {

    public ArrayList<PayBean> items;
    public Context context;
    public PayChannelSelectListener listener;

    @NonNull
    @Override
    public WithdrawListAdapter$VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_channel, viewGroup, false);
        return new WithdrawListAdapter$VH(this, view);
    }

    /**
     * Checks only the row at pos and unchecks all others. A pos outside the list unchecks every
     * row, and then throws on get only when a listener is set.
     */
    public static void selectItem(WithdrawListAdapter adapter, int pos) {
        for (int i = 0; i < adapter.items.size(); i++) {
            adapter.items.get(i).setChecked(i == pos);
        }
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            PayBean bean = adapter.items.get(pos);
            // The listener must be a PayChannelSelectHandler, or this cast throws.
            PayChannelSelectHandler handler = (PayChannelSelectHandler) adapter.listener;
            boolean isWechat = bean.getChannelCode().equals("wx");
            WithdrawPage page = handler.owner;
            // pay type: 3 for WeChat, 1 for Alipay
            if (isWechat) {
                page.form.payType = 3;
            } else if (bean.getChannelCode().equals("ali")) {
                page.form.payType = 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawListAdapter$VH holder, int position) {
        holder.setData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
