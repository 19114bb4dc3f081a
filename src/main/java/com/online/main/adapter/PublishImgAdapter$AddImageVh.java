/*
 * Holder for the add-image tile. It records the position and upload entry it was bound to, so the
 * click handler made in the constructor can read them back through the static accessors.
 */
package com.online.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.upload.UploadBean;

class PublishImgAdapter$AddImageVh extends RecyclerView.ViewHolder {
    private int mPos;
    private UploadBean mUploadBean;
    final PublishImgAdapter adapter;

    public PublishImgAdapter$AddImageVh(PublishImgAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Click type 3 sends the whole tile to the shared listener, which gets this holder.
        view.setOnClickListener(new TypedClickListener(3, this));
    }

    public static int getPos(PublishImgAdapter$AddImageVh vh) {
        return vh.mPos;
    }

    public static UploadBean getUploadBean(PublishImgAdapter$AddImageVh vh) {
        return vh.mUploadBean;
    }

    /**
     * Only stores the values and changes no view, so it must run before a click can report the
     * right entry.
     */
    public void setData(UploadBean bean, int position) {
        this.mPos = position;
        this.mUploadBean = bean;
    }
}
