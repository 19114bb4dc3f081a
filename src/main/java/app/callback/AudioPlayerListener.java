/*
 * Keeps the voice-intro player UI on the user home screen in step with playback. Progress updates
 * rewrite the length label, and the end of playback resets both the animation and the label.
 */
package app.callback;

import android.graphics.drawable.AnimationDrawable;

import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.main.activity.AllUserHomeActivity;

/**
 * 音频播放进度与结束回调 onPlayEnd.
 */
public final class AudioPlayerListener implements VoiceMediaPlayerUtil.ActionListener {

    public final AllUserHomeActivity activity;

    public AudioPlayerListener(AllUserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayEnd() {
        AnimationDrawable animation = activity.audioAnimation;
        if (animation != null) {
            // Selecting the last frame before stopping leaves the final image showing, and the
            // label goes back to the user's full audio length.
            int last = activity.audioAnimation.getNumberOfFrames() - 1;
            activity.audioAnimation.selectDrawable(last);
            activity.audioAnimation.stop();
            activity.audioLengthText.setText(activity.user.getAudioLength() + "”");
        }
    }

    @Override
    public void onProgress(int progress, int duration, int percent) {
        // Integer division drops the remainder, so a value of 4500 shows as 4.
        int second = percent / 1000;
        activity.audioLengthText.setText(second + "”");
    }
}
