/*
 * Shows system notices in item_dynamic_sys_notice rows. Every holder is a SysNoticeViewHolder
 * given this adapter, and binding passes it both the notice at the position and the position
 * itself. Elements of the list must be SysNotice, or the cast throws.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.adapter.RefreshAdapter;
import com.online.main.R;
import com.online.main.bean.SysNotice;

public final class SysNoticeAdapter extends RefreshAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SysNoticeViewHolder sysNoticeViewHolder = (SysNoticeViewHolder) holder;
        sysNoticeViewHolder.setData((SysNotice) getList().get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SysNoticeViewHolder(this, this.mInflater.inflate(R.layout.item_dynamic_sys_notice, parent, false));
    }

    public SysNoticeAdapter(Context context) {
        super(context);
    }
}
