/*
 * Shows one chosen upload as a thumbnail, with an image tap and a close button. The holder stores
 * the bound entry and position, which the static accessors expose to the click listeners made in
 * the constructor.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.glide.ImgLoader;
import com.online.common.upload.UploadBean;

class PublishImgAdapter$Vh extends RecyclerView.ViewHolder {
    private int mPos;
    final PublishImgAdapter adapter;
    private ImageView mImg;
    private UploadBean mUploadBean;

    public PublishImgAdapter$Vh(PublishImgAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        mImg = view.findViewById(R.id.img);
        // The listeners are attached only if the adapter already has an itemClickListener when the
        // holder is built. Codes 0 and 1 tell a tap on the image apart from a tap on the close
        // button.
        if (adapter.itemClickListener != null) {
            mImg.setOnClickListener(new PublishImgClickListener(this, 0));
            view.findViewById(R.id.btn_close).setOnClickListener(new PublishImgClickListener(this, 1));
        }
    }

    public static int getPos(PublishImgAdapter$Vh vh) {
        return vh.mPos;
    }

    public static UploadBean getUploadBean(PublishImgAdapter$Vh vh) {
        return vh.mUploadBean;
    }

    public void setData(UploadBean bean, int position) {
        this.mUploadBean = bean;
        this.mPos = position;
        // A video URI takes priority over the original file as the thumbnail source.
        if (bean.getVideoUri() != null) {
            ImgLoader.display(this.adapter.context, bean.getVideoUri(), this.mImg);
        } else {
            ImgLoader.display(this.adapter.context, bean.getOriginFile(), this.mImg);
        }
    }
}
