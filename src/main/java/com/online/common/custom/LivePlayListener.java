/*
 * Reacts to player events for a VideoPlayView by reading and updating its flags. The first-frame
 * event marks playback as started, and pauses at once if the view is paused, hidden, in the
 * background or paused by the user. Event 2004 either re-applies a user pause or reports the
 * start. The loop event restarts from 0 when looping is on, and the resolution event forwards
 * width and height. If released is set when a first-frame or 2004 event arrives, the player is
 * stopped and the video view destroyed instead.
 */
package com.online.common.custom;

import android.os.Bundle;

import com.tencent.rtmp.ITXLivePlayListener;

/**
 * 播放器事件监听
 */
public final class LivePlayListener implements ITXLivePlayListener {

    public final VideoPlayView playView;

    public LivePlayListener(VideoPlayView view) {
        playView = view;
    }

    @Override
    public final void onPlayEvent(int code, Bundle bundle) {
        if (code == 2003) {
            //首帧渲染
            if (playView.released) {
                playView.released = true;
                if (playView.player != null) {
                    playView.player.stopPlay(true);
                }
                if (playView.videoView != null) {
                    playView.videoView.onDestroy();
                }
                return;
            }
            playView.started = true;//播放开始
            if (playView.playEventListener != null) {
                playView.playEventListener.onFirstFrame();
            }
            // Any of these four flags pauses playback right after the first frame and reports
            // onPausePlay.
            if (playView.paused || playView.hidden || playView.inBackground || playView.userPaused) {
                playView.player.pause();
                if (playView.playEventListener != null) {
                    playView.playEventListener.onPausePlay();
                }
            }
        } else if (code == 2006) {
            //循环播放
            if (playView.loop) {
                if (playView.player != null) {
                    playView.player.seek(0);
                    playView.player.resume();
                }
            }
        } else if (code == 2004) {
            if (!playView.released) {
                if (!playView.userPaused) {
                    // onStartPlay is reported only after a first-frame event has set started.
                    if (playView.started) {
                        //指明开始播放
                        if (playView.playEventListener != null) {
                            playView.playEventListener.onStartPlay();
                        }
                    }
                } else {
                    // A user pause takes precedence over this event, so the player is paused
                    // again.
                    playView.player.pause();
                    if (playView.playEventListener != null) {
                        playView.playEventListener.onPausePlay();
                    }
                }
            } else {
                playView.released = true;
                if (playView.player != null) {
                    playView.player.stopPlay(true);
                }
                if (playView.videoView != null) {
                    playView.videoView.onDestroy();
                }
            }
        } else if (code == 2009) {
            //处理分辨率切换事件
            if (playView.playEventListener != null) {
                int w = bundle.getInt("EVT_PARAM1", 0);
                int h = bundle.getInt("EVT_PARAM2", 0);
                // Missing keys default to 0, so the size is forwarded only when both values are
                // positive and the view is not released.
                if (!playView.released && w > 0 && h > 0) {
                    playView.playEventListener.onVideoSize(w, h, false);
                }
            }
        }
    }

    @Override
    public final void onNetStatus(Bundle bundle) {
    }
}
