/*
 * Changes JzvdStd into a looping player without bars: the bars are hidden after setup and again
 * whenever the playing UI is shown, a tap switches only between playing and paused, and a finished
 * clip starts again.
 */
package com.online.common.custom;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * A full-screen player in the short-video style: no title or control bars, a tap pauses or
 * resumes, and the clip starts again when it ends.
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The bars exist only after super.init, so they can be hidden only from here on.
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
    }

    @Override
    public void onClickUiToggle() {
        // Only the playing and paused states react to a tap; taps during preparing, errors or
        // other states do nothing.
        if (state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        } else if (state == STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // super shows the bars again, so they are hidden once more right after it.
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Restarting at completion makes the clip loop without end.
        startVideo();
    }
}
