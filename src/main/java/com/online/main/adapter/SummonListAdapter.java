/*
 * Shows summon results in item_live_summon rows. Each row is a SummonViewHolder given this
 * adapter, the item, its position and the first bind payload. setList replaces the contents in
 * place and redraws everything.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.adapter.RefreshAdapter;
import com.online.common.utils.DpUtil;
import com.online.main.R;
import com.online.main.bean.SummonResultItem;

import app.callback.HolderWrapper;

import java.util.ArrayList;
import java.util.List;

public final class SummonListAdapter extends RefreshAdapter {
    public final int topPadding;
    public final int bottomPadding;
    public View emptyView;
    public HolderWrapper binding;
    public SummonResultItem selectedItem;
    public final TypedClickListener summonCallback;

    public SummonListAdapter(Context mContext) {

        super(mContext);
        // Padding sizes are converted from dp to pixels once, when the adapter is built.
        this.topPadding = DpUtil.dp2px(70);
        this.bottomPadding = DpUtil.dp2px(22);
        this.summonCallback = new TypedClickListener(11, this);
    }

    /**
     * Stays empty because RecyclerView binds through the payload overload below. That override
     * replaces the default that would otherwise call back into this method.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload reaches the holder; an empty list, as on a full rebind, gives
        // null.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        SummonViewHolder viewHolder = (SummonViewHolder) holder;
        viewHolder.setData((SummonResultItem) getList().get(position), position, payload);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SummonViewHolder(this, mInflater.inflate(R.layout.item_live_summon, parent, false));
    }

    @Override
    public void setList(List list) {
        // The argument must not be null and must not be mList itself, because the list is cleared
        // before addAll copies from it.
        List targetList = this.mList;
        if (targetList == null) {
            this.mList = new ArrayList();
        } else {
            targetList.clear();
        }
        this.mList.addAll(list);
        this.notifyDataSetChanged();
    }

    public static Context getSummonContext(SummonListAdapter adapterContext) {
        return adapterContext.mContext;
    }

    public static Context getResultContext(SummonListAdapter adapterContext) {
        return adapterContext.mContext;
    }

    public static Context getEmptyContext(SummonListAdapter adapterContext) {
        return adapterContext.mContext;
    }


}
