/*
 * Resets EditVoiceActivity when voice playback ends: clears the playing flag, removes pending
 * handler messages with what 1, rewinds playPosition, shows the full recording length and sets
 * recordState to 2 before refreshing the controls.
 */
package app.callback;

import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.main.activity.EditVoiceActivity;

public final class VoicePlayerListener implements VoiceMediaPlayerUtil.ActionListener {

    public final EditVoiceActivity activity;

    public VoicePlayerListener(EditVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayEnd() {
        EditVoiceActivity activity = this.activity;
        activity.isPlaying = false;
        activity.handler.removeMessages(1);
        activity.playPosition = 0;
        activity.timeText.setText(EditVoiceActivity.formatTime(activity.recordSeconds));
        activity.recordState = 2;
        activity.updateControls();
    }
}
