/*
 * Returns a PublishVoiceView to its after-playback state. Timer messages of code 1 are dropped and
 * the played seconds are reset. The full voice length is shown again, and recordState becomes 2
 * before updateViewState runs.
 */
package app.voice.callbacks;

import android.os.Handler;

import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.main.custom.PublishVoiceView;

public final class PublishVoicePlayEndListener implements VoiceMediaPlayerUtil.ActionListener {

    /** 语音视图 */
    public final PublishVoiceView voiceView;

    public PublishVoicePlayEndListener(PublishVoiceView voiceView) {
        this.voiceView = voiceView;
    }

    @Override
    public void onPlayEnd() {
        voiceView.isPlaying = false;
        Handler handler = voiceView.handler;
        if (handler != null) {
            // The handler may be null, in which case only the message removal is skipped and the
            // rest of the reset still runs.
            handler.removeMessages(1);
        }
        voiceView.playedSeconds = 0;
        voiceView.timeText.setText(PublishVoiceView.formatTime(voiceView.voiceLength));
        voiceView.recordState = 2;
        voiceView.updateViewState();
    }
}
