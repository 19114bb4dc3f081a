/*
 * Ties the video view's large-play state to sound. Large mode unmutes the video, and normal mode
 * mutes it.
 */
package com.online.main.adapter;

import com.online.common.custom.VideoPlayView;

public final class LargePlayMuteListener implements VideoPlayView.LargePlayCallback {
    public final DynamicListAdapter adapter;

    public LargePlayMuteListener(DynamicListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void largePlay(boolean large) {
        // paused mirrors the large flag and is stored before the mute change.
        this.adapter.paused = large;
        if (large) {
            this.adapter.videoPlayView.setMute(false);
        } else {
            this.adapter.videoPlayView.setMute(true);
        }
    }
}
