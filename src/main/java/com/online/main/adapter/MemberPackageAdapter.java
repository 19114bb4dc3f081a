/*
 * Adapter that shows a list of MemberCenterPackagesBean entries, one inflated
 * item_membership_package row per entry, and binds each row through
 * MemberCenterAdapter$MemberCenterItemHolder. The caller must set the public context and items
 * fields, and context must be set before the first row is created.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.main.bean.MemberCenterPackagesBean;

import java.util.List;

public final class MemberPackageAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MemberCenterPackagesBean> items;
    public View.OnClickListener itemClickListener = null;

    @Override
    public final int getItemCount() {
        // A null list and an empty list both give 0 rows, so items.get in onBindViewHolder is only
        // reached when items holds entries.
        List list = this.items;
        if (list != null) {
            if (!list.isEmpty()) {
                int size = this.items.size();
                return size;
            }
        }

        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder always returns a MemberCenterAdapter$MemberCenterItemHolder, whatever the viewType, so
        // this check matches every row.
        if (holder instanceof MemberCenterAdapter$MemberCenterItemHolder) {
            ((MemberCenterAdapter$MemberCenterItemHolder) holder).setData(items.get(position), position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params resolve against it.
        View view     = LayoutInflater.from(context).inflate(R.layout.item_membership_package, parent, false);
        return (new MemberCenterAdapter$MemberCenterItemHolder(this, view));
    }

}
