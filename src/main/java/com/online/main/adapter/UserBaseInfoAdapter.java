/*
 * Shows a list of strings as user info rows, each bound by UserBaseInfoViewHolder from the
 * item_base_user_info layout.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;

import java.util.ArrayList;

public final class UserBaseInfoAdapter extends RecyclerView.Adapter {

    /**
     * Items are cast to String when bound; a null list shows no rows.
     */
    public ArrayList items;
    public final Context context;
    /**
     * Set once in the constructor and not read anywhere in this adapter.
     */
    public final int columns;

    public UserBaseInfoAdapter(Context context, int columns) {
        this.context = context;
        this.columns = columns;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserBaseInfoViewHolder) holder).setData((String)items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserBaseInfoViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_base_user_info, parent, false));
    }
}
