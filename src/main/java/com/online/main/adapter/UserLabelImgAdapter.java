/*
 * Shows a row of label images from a list of Integer values, bound by UserLabelImgViewHolder.
 * setList replaces the whole contents and redraws every row.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;

import java.util.ArrayList;
import java.util.List;

public final class UserLabelImgAdapter extends RecyclerView.Adapter {

    /**
     * Created on the first setList call and reused after that; a null list shows no rows.
     */
    public ArrayList items;
    public final Context context;

    public UserLabelImgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserLabelImgViewHolder) holder).setData((Integer) items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserLabelImgViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_base_user_label_img, parent, false));
    }

    public final void setList(List list) {
        // Reuses the same ArrayList, clearing it rather than replacing it; the list passed in must
        // not be null, since addAll needs it.
        if (items == null) {
            items = new ArrayList();
        } else {
            items.clear();
        }
        items.addAll(list);
        // A full redraw is needed because both the size and the contents may have changed.
        notifyDataSetChanged();
    }
}
