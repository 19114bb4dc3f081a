/*
 * Shows revenue and expenditure records in a single row layout, with the list, inflater and
 * context supplied by RefreshAdapter. Each row is a RevenueAndExpenditureAdapter$VH that receives
 * this adapter and binds the bean at its position.
 */
package com.online.main.adapter;

import com.online.main.bean.RevenueAndExpenditureBean;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.adapter.RefreshAdapter;
import com.online.main.R;


public final class RevenueAndExpenditureAdapter extends RefreshAdapter<RevenueAndExpenditureBean> {
    public int count;

    /**
     * All six static accessors in this class return the same mContext and differ only by name.
     */
    public static Context getAdapterContext(RevenueAndExpenditureAdapter adapterContext) {
        return adapterContext.mContext;
    }

    public static Context getHolderContext(RevenueAndExpenditureAdapter adapterContext) {
        return adapterContext.mContext;
    }

    public static Context getViewContext(RevenueAndExpenditureAdapter adapterContext) {
        return adapterContext.mContext;
    }

    /**
     * Every holder is cast to the VH type, which holds because onCreateViewHolder builds no other
     * kind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RevenueAndExpenditureAdapter$VH) holder).setData(mList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RevenueAndExpenditureAdapter$VH(this, mInflater.inflate(R.layout.revenue_and_expenditure_list_item, parent, false));
    }

    public RevenueAndExpenditureAdapter(Context context) {
        super(context);
    }

    public static Context getExpenditureContext(RevenueAndExpenditureAdapter o) {
        return o.mContext;
    }

    public static Context getListContext(RevenueAndExpenditureAdapter o) {
        return o.mContext;
    }

    public static Context getRevenueContext(RevenueAndExpenditureAdapter o) {
        return o.mContext;
    }
}
