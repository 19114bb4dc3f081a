/*
 * Withdrawal history list with one header row in front of the records. Position 0 always holds a
 * header view, and each later position p shows record p minus one from the inherited list. The
 * static accessors all return the same inherited context for holders that need it.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.adapter.RefreshAdapter;
import com.online.common.views.HeadVh;
import com.online.main.R;
import com.online.main.bean.WithdrawRecord;

public final class WithdrawRecordAdapter extends RefreshAdapter<WithdrawRecord> {

    public WithdrawRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Each static accessor, here and below, returns the same mContext.
     */
    public static Context getContext(WithdrawRecordAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getItemContext(WithdrawRecordAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public int getItemCount() {
        // One extra row is reserved for the header, so an empty record list still shows one row.
        return super.getItemCount() + 1;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type -1 builds the header and any other type builds a record row.
        return viewType == -1
                ? new HeadVh(mInflater.inflate(R.layout.view_head, parent, false))
                : new WithdrawRecordViewHolder(this, mInflater.inflate(R.layout.item_withdraw_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header needs no data and is skipped; record rows are shifted back by one, e.g.
        // position 1 binds mList index 0.
        if (holder instanceof WithdrawRecordViewHolder) {
            WithdrawRecordViewHolder vh = (WithdrawRecordViewHolder) holder;
            vh.setData(mList.get(position - 1));
        }
    }

    // the first row is the header, marked with view type -1
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? -1 : 0;
    }

    public static Context contextOf(WithdrawRecordAdapter adapter) {
        return adapter.mContext;
    }

    public static Context adapterContext(WithdrawRecordAdapter adapter) {
        return adapter.mContext;
    }
}
