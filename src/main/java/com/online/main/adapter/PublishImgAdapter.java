/*
 * Drives the image picker grid on the publish screen. Each UploadBean is shown either as a chosen
 * image or video, or as an add tile when it has neither a video URI nor an original file. Holders
 * receive the bean and its position, and taps are reported through itemClickListener, which
 * PublishImgClickListener calls.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.interfaces.OnItemClickListener;
import com.online.common.upload.UploadBean;

import java.util.List;

/**
 * 发布信息时的 " 选择图片 " Adapter
 */

public final class PublishImgAdapter extends RecyclerView.Adapter {

    public List items;
    public Context context;
    public LayoutInflater inflater;
    // 借助监听器为item子view设置点击事件
    public OnItemClickListener itemClickListener;

    @Override
    public int getItemViewType(int type) {
        UploadBean bean = (UploadBean) items.get(type);
        // A bean with neither source is the add placeholder; a bean with either source uses the
        // default type 0.
        if (bean.getVideoUri() == null && bean.getOriginFile() == null) {
            return -1;
        }

        return super.getItemViewType(type);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Any holder that is not a PublishImgAdapter$Vh is treated as the add tile, the only other
        // type that onCreateViewHolder makes.
        if(vh instanceof PublishImgAdapter$Vh)
            ((PublishImgAdapter$Vh)vh).setData((UploadBean)items.get(position), position);
        else
            ((PublishImgAdapter$AddImageVh)vh).setData((UploadBean)items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return new PublishImgAdapter$AddImageVh(this, inflater.inflate(R.layout.item_publish_add, parent, false));
        }
        return new PublishImgAdapter$Vh(this, inflater.inflate(R.layout.item_publish_img, parent, false));
    }

}
