/*
 * Shows one image loaded from a path through ImgLoader. It keeps the path and the index for the
 * click listener, which reads them through getPath and getPos.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.glide.ImgLoader;

class UserDynamicImgViewHolder extends RecyclerView.ViewHolder {
    private ImageView mImg;
    private String mPath;
    private int mPos;
    final UserDynamicImgAdapter adapter;

    public UserDynamicImgViewHolder(UserDynamicImgAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        mImg = itemView.findViewById(R.id.img);
        // The listener is attached only if the adapter's itemClickListener is already set when the
        // holder is created; setting it later leaves existing holders without a listener.
        if (adapter.itemClickListener != null) {
            mImg.setOnClickListener(new TypedClickListener(6, this));
        }
    }

    public void setData(String path, int i) {
        mPath = path;
        mPos = i;
        ImgLoader.display(adapter.context, path, mImg);
    }

    public static String getPath(UserDynamicImgViewHolder userDynamicImgViewHolder) {
        return userDynamicImgViewHolder.mPath;
    }

    public static int getPos(UserDynamicImgViewHolder userDynamicImgViewHolder) {
        return userDynamicImgViewHolder.mPos;
    }
}
