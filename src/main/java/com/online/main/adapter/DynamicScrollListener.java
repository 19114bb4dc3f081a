/*
 * Listens to the dynamic list's scrolling to control media. When scrolling settles, it asks the
 * adapter to update video playback. It also stops voice playback whose row has left the top of the
 * screen. The first scroll after autoPlay is set also triggers a single playback update.
 */
package com.online.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DynamicScrollListener extends RecyclerView.OnScrollListener {
    public final DynamicListAdapter adapter;

    public DynamicScrollListener(DynamicListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so these checks run only after scrolling
        // stops.
        if (newState == 0) {
            this.adapter.updateVideoPlayback();
            // stop voice playback once the playing item has scrolled above the top bound
            if (this.adapter.placeholderView != null && this.adapter.playingBean != null) {
                int[] location = new int[2];
                this.adapter.placeholderView.getLocationOnScreen(location);
                // Example: the row's screen y is 100, topBound is 200 and iconSize is 50. Then 100
                // - 200 + 50 = -50, so playback stops and the row is refreshed.
                if ((location[1] - this.adapter.topBound) + this.adapter.iconSize < 0) {
                    this.adapter.playingBean.setVoicePlaying(false);
                    if (this.adapter.voicePlayer != null) {
                        this.adapter.voicePlayer.onPublishClick();
                    }
                    this.adapter.notifyItemChanged(this.adapter.playingBean.getPosition(), "payload");
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        DynamicListAdapter adapter = this.adapter;
        // autoPlay is cleared before the update, so only the first scroll after it is set triggers
        // playback.
        if (adapter.autoPlay) {
            adapter.autoPlay = false;
            this.adapter.updateVideoPlayback();
        }
    }
}
