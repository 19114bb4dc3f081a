/*
 * Displays one label image in a list row, setting the ImageView straight from the drawable
 * resource id passed to setData.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;

class UserLabelImgViewHolder extends RecyclerView.ViewHolder {
    private ImageView mImg;
    final UserLabelImgAdapter adapter;

    public UserLabelImgViewHolder(UserLabelImgAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        mImg = itemView.findViewById(R.id.img);
    }

    /**
     * Takes a resource id rather than a path, so no image loader or context is needed.
     */
    public void setData(int resId) {
        mImg.setImageResource(resId);
    }
}
