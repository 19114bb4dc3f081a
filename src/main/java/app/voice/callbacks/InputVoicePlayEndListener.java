/*
 * Puts an InputVoiceView back to its after-playback display. Playing and timer messages of code 1
 * are cleared, the playback position returns to 0, the recorded length is shown, and recordState
 * becomes 2 before updateViews.
 */
package app.voice.callbacks;

import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.main.custom.InputVoiceView;

public final class InputVoicePlayEndListener implements VoiceMediaPlayerUtil.ActionListener {
    public final InputVoiceView voiceView;

    public InputVoicePlayEndListener(InputVoiceView voiceView) {
        this.voiceView = voiceView;
    }

    @Override
    public void onPlayEnd() {

        voiceView.playing = false;
        voiceView.timerHandler.removeMessages(1);
        voiceView.playbackPosition = 0;
        voiceView.timeText.setText(InputVoiceView.formatTime(voiceView.recordedSeconds));
        voiceView.recordState = 2;
        voiceView.updateViews();
    }
}
