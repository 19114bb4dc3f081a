/*
 * Loads one image path into the cell through ImgLoader with the adapter's context, and keeps the
 * path and position of the last bind. The static getters let the click listener, which is given
 * this holder, read the image view, path and position back.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.glide.ImgLoader;
import com.online.main.R;

/**
 * One image of a dynamic's image grid. A click hands the image path and its position to the
 * adapter's itemClickListener.
 */
class DynamicImgAdapter$Vh extends RecyclerView.ViewHolder {
    final DynamicImgAdapter this$0;
    private final ImageView mImg;
    private String mPath;
    private int mPos;

    public DynamicImgAdapter$Vh(DynamicImgAdapter adapter, View itemView) {
        super(itemView);
        this$0 = adapter;
        mImg = itemView.findViewById(R.id.img);
        // The adapter's listener is checked only once, here: a listener set on the adapter after
        // this holder is created is never attached to it.
        if (adapter.itemClickListener != null) {
            mImg.setOnClickListener(new TypedClickListener(0, this));
        }
    }

    public void setData(String path, int position) {
        mPath = path;
        mPos = position;
        ImgLoader.display(this$0.context, path, mImg);
    }

    public static ImageView getImageView(DynamicImgAdapter$Vh holder) {
        return holder.mImg;
    }

    public static String getItem(DynamicImgAdapter$Vh holder) {
        return holder.mPath;
    }

    public static int getItemPosition(DynamicImgAdapter$Vh holder) {
        return holder.mPos;
    }
}
