/*
 * Backs a photo and video wall. Each BackWallItem is shown as a photo or video tile according to
 * its type string, and in mode 1 the list ends with an add tile while there are fewer than nine
 * items. Photo taps send the URL to callback and video taps send the item to clickListener, both
 * through ActionClickListener2. The add tile gets a TargetActionClickListener with code 5 and this
 * adapter. Stable ids come from each item's URL hash.
 */
package com.online.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.glide.ImgLoader;
import com.online.common.utils.DpUtil;
import com.online.main.activity.TargetActionClickListener;
import com.online.main.bean.BackWallItem;

import java.util.ArrayList;
import java.util.List;

public final class BackWallAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of BackWallItem. setItems replaces it by reference.
     */
    public List items = new ArrayList<>();
    public final OnActionListener host;
    public final OnStringSelectListener callback;
    public final OnBackWallSelectListener clickListener;
    public final int mode;

    public BackWallAdapter(OnActionListener host, OnStringSelectListener callback, 
            OnBackWallSelectListener clickListener, int mode) {
        this.host = host;
        this.callback = callback;
        this.clickListener = clickListener;
        // Stable ids let RecyclerView match tiles across notifyDataSetChanged; getItemId supplies
        // them from the URLs.
        setHasStableIds(true);
        this.mode = mode;
    }

    public final void setItems(List items) {
        // A null argument is stored as an empty list.
        if (items == null) items = new ArrayList<>();
        this.items = items;
        notifyDataSetChanged();
    }

    @Override public final int getItemCount() {
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        // In mode 1 an extra "add" tile follows the items, up to 9 tiles in total
        if (mode == 1) {
            // For example, 4 items in mode 1 give 5 tiles with the add tile last. With 9 or more
            // items there are exactly 9 tiles, so there is no add tile and items past the ninth
            // are not shown.
            if (count < 9) {
                return count + 1;
            }
            return 9;
        }
        return count;
    }

    @Override public final long getItemId(int position) {
        if (position < items.size()) {
            return ((BackWallItem) items.get(position)).getUrl().hashCode();
        }
        // Positions past the items, which means the add tile, get -1, the value of
        // RecyclerView.NO_ID.
        return -1;
    }

    @Override public final int getItemViewType(int position) {
        int count = 0;
        List items = this.items;
        if (items != null) {
            count = items.size();
        }

        // The add tile sits exactly at position count, and only while the wall is not full.
        if (mode == 1 && count < 9) {
            if (position == count) return 2;
        }

        if (!this.items.isEmpty()) {
            BackWallItem currentItem = (BackWallItem) this.items.get(position);
            // Type strings other than "video" and "photo" fall through to 2 and get the add-tile
            // layout; an empty list also yields 2.
            if (currentItem.getType().equals("video")) {
                return 1;
            } else if (currentItem.getType().equals("photo")) {
                return 0;
            }
        }
        return 2;
    }

    @Override public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        String imageUrl;

        if (holder instanceof PhotoAdapter$PhotoViewHolder) {
            int itemCount = 0;
            List items = this.items;
            if (items != null) {
                itemCount = items.size();
            }
            // The position check keeps a holder at the trailing add position from indexing past
            // the list.
            if (position < itemCount) {
                imageUrl = ((BackWallItem) this.items.get(position)).getUrl();
                ImgLoader.displayRounded(holder.itemView.getContext(), imageUrl, ((PhotoAdapter$PhotoViewHolder) holder).imageView, DpUtil.dp2px(6));
                // Code 2 sends the tap to callback.onStringSelected with this URL.
                holder.itemView.setOnClickListener(new ActionClickListener2(2, this, imageUrl));
            }
        } else if (holder instanceof PhotoAdapter$VideoViewHolder) {
            int itemCount = 0;
            List items = this.items;
            if (items != null) {
                itemCount = items.size();
            }
            if (position < itemCount) {
                String thumb = ((BackWallItem) this.items.get(position)).getCoverUrl();
                BackWallItem videoModel = (BackWallItem) this.items.get(position);
                ImgLoader.displayRounded(holder.itemView.getContext(), thumb, ((PhotoAdapter$VideoViewHolder) holder).thumb, DpUtil.dp2px(6));
                ((PhotoAdapter$VideoViewHolder) holder).playIcon.setVisibility(View.VISIBLE);
                // Code 3 falls into ActionClickListener2's default branch, which passes the item
                // to clickListener.
                holder.itemView.setOnClickListener(new ActionClickListener2(3, this, videoModel));
            }
        } else if (holder instanceof PhotoAdapter$AddViewHolder) {
            holder.itemView.setOnClickListener(new TargetActionClickListener(5, this));
        }
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is a photo, 1 is a video, and anything else is the add tile, matching getItemViewType.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_wall, parent, false);
            return new PhotoAdapter$PhotoViewHolder(v);
        } else if(viewType == 1){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_wall, parent, false);
            return new PhotoAdapter$VideoViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_back_wall_add, parent, false);
            return new PhotoAdapter$AddViewHolder(v);
        }
    }
}
