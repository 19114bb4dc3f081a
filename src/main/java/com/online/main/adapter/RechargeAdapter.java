/*
 * Lists recharge options from rechargeItems using one row layout, passing each RechargeItem with
 * its position to a RechargeAdapter$VH.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.main.bean.RechargeItem;

import java.util.ArrayList;

public final class RechargeAdapter extends RecyclerView.Adapter {

    /**
     * The caller sets these fields. rechargeItems must be non-null before layout, and context is
     * used for inflation.
     */
    public ArrayList<RechargeItem> rechargeItems;
    public Context context;
    public View.OnClickListener clickListener;

    @Override
    public int getItemCount() {
        return rechargeItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RechargeItem rechargeItem = rechargeItems.get(position);
        ((RechargeAdapter$VH) holder).setData(rechargeItem, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_recharge, parent, false);
        return new RechargeAdapter$VH(this, inflate);
    }

}
