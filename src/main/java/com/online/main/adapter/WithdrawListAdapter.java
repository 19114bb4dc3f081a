/*
 * List of payout channels for withdrawal, showing one row per PayBean. The caller assigns the
 * public items, context and listener fields directly; items must be set before the list is shown,
 * because the item count reads it. selectItem keeps only one item checked, redraws the list and,
 * when a listener is set, records the chosen account type on the withdraw page reached through
 * that listener.
 */
package com.online.main.adapter;

import app.callback.AdapterItemCallback;
import com.online.main.activity.WithdrawActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.bean.PayBean;
import com.online.main.R;


import java.util.ArrayList;

public final class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListViewHolder> {

    public ArrayList<PayBean> items;
    public Context context;
    public WithdrawCallback listener;

    @NonNull
    @Override
    public WithdrawListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_channel, viewGroup, false);
        return new WithdrawListViewHolder(this, view);
    }

    /**
     * Marks only pos as checked and clears every other item, so exactly one channel stays
     * selected; pos must be a valid index, or the get after the loop throws.
     */
    public static void selectItem(WithdrawListAdapter adapter, int pos) {
        for (int i = 0; i < adapter.items.size(); i++) {
            adapter.items.get(i).setChecked(i == pos);
        }
        // A full refresh is used because any row's check state may have changed.
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            PayBean bean = adapter.items.get(pos);
            // The listener must be an AdapterItemCallback, or this cast throws.
            AdapterItemCallback handler = (AdapterItemCallback) adapter.listener;
            // "wx" sets 3 and "ali" sets 1; any other channel code leaves accountType at its
            // previous value.
            boolean isWechat = bean.getChannelCode().equals("wx");
            WithdrawActivity page = handler.owner.activity;
            // pay type: 3 for WeChat, 1 for Alipay
            if (isWechat) {
                page.accountType = 3;
            } else if (bean.getChannelCode().equals("ali")) {
                page.accountType = 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawListViewHolder holder, int position) {
        // The position is passed so the holder can tell selectItem which row was picked.
        holder.setData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
