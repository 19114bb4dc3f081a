package com.online.main.adapter;

import com.online.common.activity.AbsDynamicActivity;
import com.online.common.bean.DynamicBean;
import com.online.common.interfaces.OnItemClickListener;

public final class DynamicImageClickListener implements OnItemClickListener {

    public final DynamicListAdapter$ImgVh holder;
    public final DynamicBean bean;

    public DynamicImageClickListener(DynamicListAdapter$ImgVh holder, DynamicBean bean) {

        this.holder = holder;
        this.bean = bean;
    }

    /**
     * Pauses any playing video and stops voice playback before opening the image viewer at the
     * tapped position. The parent context must be an AbsDynamicActivity.
     */
    @Override
    public void onItemClick(Object data, int position) {
        String img = (String) data;
        if (holder.this$0.videoPlayView != null) {
            holder.this$0.videoPlayView.pausePlay();
        }
        DynamicListAdapter.stopVoiceBean(holder.this$0);

        ((AbsDynamicActivity) DynamicListAdapter.getParentContext(holder.this$0)).lookImgs(bean.getThumbs(), position,
            new DynamicListCallback(3, this));
    }
}
