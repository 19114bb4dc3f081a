/*
 * Shows a post's image URLs in a RecyclerView, one holder per string, and forwards taps through
 * itemClickListener. When a row is recycled, its pending Glide load is cleared and its drawable is
 * dropped.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.online.common.interfaces.OnItemClickListener;
import com.online.main.R;

import java.util.ArrayList;

public final class DynamicImgAdapter extends RecyclerView.Adapter {

    /**
     * Elements are cast to String when bound, so the list must hold image URL strings.
     */
    public ArrayList items;
    public OnItemClickListener itemClickListener;
    public final Context context;

    public DynamicImgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DynamicImgAdapter$Vh) holder).setData((String)items.get(position), position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicImgAdapter$Vh(this, LayoutInflater.from(context).inflate(R.layout.item_dynamic_img, parent, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        DynamicImgAdapter$Vh vh = (DynamicImgAdapter$Vh) holder;
        super.onViewRecycled(vh);
        // Cancels any pending Glide request for this view so a late load can't land in a recycled
        // row, then clears the old image.
        Glide.with(DynamicImgAdapter$Vh.getImageView(vh)).clear(DynamicImgAdapter$Vh.getImageView(vh));
        DynamicImgAdapter$Vh.getImageView(vh).setImageDrawable(null);
    }
}
