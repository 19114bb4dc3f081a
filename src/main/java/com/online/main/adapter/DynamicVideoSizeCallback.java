/*
 * Image-load callback that sizes a video post's cover from the loaded frame. It records the
 * frame's intrinsic width and height on the post, resizes the container to the adapter's height
 * limit at the frame's aspect ratio, and then shows the frame as the cover. Each step checks first
 * that the holder's bean, container or cover view is present.
 */
package com.online.main.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.online.common.glide.ImgLoader;

public final class DynamicVideoSizeCallback implements ImgLoader.DrawableCallback {

    public final DynamicListAdapter$VideoVh holder;

    public DynamicVideoSizeCallback(DynamicListAdapter$VideoVh holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadSuccess(Drawable drawable) {
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // The size is saved on the bean so later code can read the video's dimensions without
        // loading the frame again.
        if (DynamicListAdapter$VideoVh.getBean(holder) != null) {
            DynamicListAdapter$VideoVh.getBean(holder).setVideoWidth(width);
            DynamicListAdapter$VideoVh.getBean(holder).setVideoHeight(height);
        }
        if (DynamicListAdapter$VideoVh.getContainer(holder) != null) {
            // Height is fixed to maxHeight and width follows the aspect ratio: with maxHeight 600,
            // a 720x1280 frame gives 337x600, and a 1280x720 frame gives 1066x600 before the
            // landscape cut.
            int targetWidth = holder.adapter.maxHeight;
            int targetHeight = holder.adapter.maxHeight;
            targetWidth = (int) (width * targetHeight / height);
            // landscape videos are shown at 60% size
            if (width > height) {
                // Continuing the example, 1066x600 becomes 639x360, since each side is multiplied
                // by 0.6 and truncated.
                targetWidth = (int) (targetWidth * 0.6f);
                targetHeight = (int) (targetHeight * 0.6f);
            }
            ViewGroup.LayoutParams params = DynamicListAdapter$VideoVh.getContainer(holder).getLayoutParams();
            params.width = targetWidth;
            params.height = targetHeight;
            // The layout params are changed in place, so requestLayout is needed for the new size
            // to take effect.
            DynamicListAdapter$VideoVh.getContainer(holder).requestLayout();
        }
        if (DynamicListAdapter$VideoVh.getIvCover(holder) != null) {
            DynamicListAdapter$VideoVh.getIvCover(holder).setImageDrawable(drawable);
        }
    }

    /**
     * On failure the container size and cover stay as they were.
     */
    @Override
    public void onLoadFailed() {
    }
}
