/*
 * Handles taps on a chosen-image tile: it stamps the tile's UploadBean with an action and passes
 * the bean and its position to the adapter's itemClickListener.
 */
package com.online.main.adapter;

import android.view.View;

public final class PublishImgClickListener implements View.OnClickListener {

    public final int action;
    public final PublishImgAdapter$Vh holder;

    public PublishImgClickListener(PublishImgAdapter$Vh holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Action 0 clears the bean's action to an empty string, and any other code marks it
            // with setActionDel. The listener receives the same bean and position either way, so
            // it can tell the two taps apart only by the bean's action.
            case 0:
                PublishImgAdapter$Vh.getUploadBean(holder).setAction("");
                holder.adapter.itemClickListener.onItemClick(PublishImgAdapter$Vh.getUploadBean(holder), PublishImgAdapter$Vh.getPos(holder));
                return;
            default:
                PublishImgAdapter$Vh.getUploadBean(holder).setActionDel();
                holder.adapter.itemClickListener.onItemClick(PublishImgAdapter$Vh.getUploadBean(holder), PublishImgAdapter$Vh.getPos(holder));
                return;
        }
    }
}
