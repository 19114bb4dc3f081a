/*
 * Shows a user's moment images as a list of path strings and gives each holder its position, so
 * taps can be passed on through itemClickListener.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.interfaces.OnItemClickListener;
import com.online.main.R;

import java.util.ArrayList;

public final class UserDynamicImgAdapter extends RecyclerView.Adapter{

    public ArrayList items;
    /**
     * Used to inflate rows, so it must be set before the RecyclerView creates any holder.
     */
    public Context context;
    public OnItemClickListener itemClickListener;

    @Override
    public final int getItemCount() {
        // items must be non-null before the list is shown, since there is no null check here.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserDynamicImgViewHolder)holder).setData((String) items.get(position), position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserDynamicImgViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_user_moments_img, parent, false));
    }
}
