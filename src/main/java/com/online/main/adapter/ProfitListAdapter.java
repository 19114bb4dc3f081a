/*
 * Lists profit records below a fixed header row built by HeadVh, so adapter positions are one
 * ahead of mList indices.
 */
package com.online.main.adapter;

import com.online.main.bean.ProfitListBean;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.adapter.RefreshAdapter;
import com.online.common.views.HeadVh;

/**
 * 收益明细列表
 */

public final class ProfitListAdapter extends RefreshAdapter<ProfitListBean> {

    public ProfitListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // One more than the data count for the header; with no records only the header shows.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Position 1 shows mList[0] and position 5 shows mList[4]; the header holder is not of
        // this type and gets no data.
        if (vh instanceof ProfitListAdapter$Vh) {
            ((ProfitListAdapter$Vh) vh).setData(mList.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return new HeadVh(mInflater.inflate(R.layout.item_profit_head, parent, false));
        }
        return new ProfitListAdapter$Vh(this, mInflater.inflate(R.layout.item_profit, parent, false));
    }

}
