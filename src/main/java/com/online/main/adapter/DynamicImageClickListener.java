/*
 * Click handler for an image in a dynamic post's image grid: it stops any video or voice playback
 * in the feed and then opens the post's image viewer at the tapped index.
 */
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

    @Override
    public void onItemClick(Object data, int position) {
        String img = (String) data;
        // Playback is stopped before the viewer opens, so no audio keeps playing behind it; the
        // video view may be null when no video has been set up.
        if (holder.adapter.videoPlayView != null) {
            holder.adapter.videoPlayView.pausePlay();
        }
        // The adapter's context must be an AbsDynamicActivity, because the viewer is opened
        // through a cast to it, using the post's thumbnail list and the tapped position.
        DynamicListAdapter.finishVoicePlaying(holder.adapter);

        ((AbsDynamicActivity) DynamicListAdapter.getParentContext(holder.adapter)).lookImgs(bean.getThumbs(), position);
    }
}
