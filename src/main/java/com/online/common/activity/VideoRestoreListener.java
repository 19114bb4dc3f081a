/*
 * Works on shared fields of AbsDynamicActivity. mCurContainer holds the player while it is shown
 * elsewhere, mOriginContainer is where the player came from, and mPlayView is paused, resized and
 * resumed around the move.
 */
package com.online.common.activity;

import android.view.View;

/**
 *将播放器移回原容器并继续播放
 */
public final class VideoRestoreListener implements View.OnClickListener {

    public final AbsDynamicActivity activity;

    public VideoRestoreListener(AbsDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are switched off first, so a further tap on the container does not run this
        // again.
        activity.mCurContainer.setClickable(false);
        if (activity.mPlayView != null) {
            activity.mPlayView.pausePlay();
        }
        // Only the first child is moved. The player is resized and resumed only after that child
        // is attached to mOriginContainer.
        if (activity.mCurContainer.getChildCount() > 0) {
            View view = activity.mCurContainer.getChildAt(0);
            activity.mCurContainer.removeView(view);
            if (activity.mOriginContainer != null) {
                activity.mOriginContainer.addView(view);
                if (activity.mPlayView != null) {
                    activity.mPlayView.resizeVideo(false);
                    activity.mPlayView.setVideoSize(false);
                    activity.mPlayView.resumePlay();
                }
            }
        }
    }

}
