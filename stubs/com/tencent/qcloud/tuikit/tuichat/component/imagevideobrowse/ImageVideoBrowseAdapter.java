// Stand-in for TUIChat's ImageVideoBrowseAdapter (TUIKit library UI, not served): only the play
// button of a video page is reached (a), which plays or pauses that page's video.
package com.tencent.qcloud.tuikit.tuichat.component.imagevideobrowse;

import android.view.View;
import android.widget.VideoView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

public class ImageVideoBrowseAdapter {
    public String playingMessageId;

    public static class ViewHolder {
        public final VideoView videoView;
        public final View playButton;

        public ViewHolder(VideoView videoView, View playButton) {
            this.videoView = videoView;
            this.playButton = playButton;
        }
    }

    public static void a(ImageVideoBrowseAdapter adapter, ViewHolder holder, VideoMessageBean bean, View v) {
        if (holder.videoView.isPlaying()) {
            holder.videoView.pause();
            holder.playButton.setVisibility(View.VISIBLE);
            adapter.playingMessageId = null;
        } else {
            holder.videoView.start();
            holder.playButton.setVisibility(View.GONE);
            adapter.playingMessageId = bean.getId();
        }
    }
}
