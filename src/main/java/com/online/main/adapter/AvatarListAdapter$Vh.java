/*
 * Holder for one avatar cell: it loads the bean's thumbnail into a single image view, using the
 * owning adapter's context.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.glide.ImgLoader;
import com.online.main.R;
import com.online.main.bean.AvatarBean;

class AvatarListAdapter$Vh extends RecyclerView.ViewHolder {

    final AvatarListAdapter this$0;

    public AvatarListAdapter$Vh(AvatarListAdapter adapter, View itemView) {
        super(itemView);
        this$0 = adapter;
        mAvatar = itemView.findViewById(R.id.avatar);
    }

    ImageView mAvatar;

    public void setData(AvatarBean value) {
        // The loader gets the adapter's context, so this holder must not be bound before that
        // context is set.
        ImgLoader.displayAvatar(this$0.context, value.getAvatarThumb(), mAvatar);
    }
}
