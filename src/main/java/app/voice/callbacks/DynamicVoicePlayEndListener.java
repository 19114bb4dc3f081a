/*
 * Resets a DynamicVoicePlayView when playback ends. The elapsed progress becomes the shown
 * duration, and handler messages of code 0 are dropped. The animation stops, and a VoiceEvent is
 * posted on the default EventBus.
 */
package app.voice.callbacks;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

import com.online.common.event.VoiceEvent;
import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.main.custom.DynamicVoicePlayView;

import org.greenrobot.eventbus.EventBus;

public final class DynamicVoicePlayEndListener implements VoiceMediaPlayerUtil.ActionListener {
    public final DynamicVoicePlayView voiceView;

    public DynamicVoicePlayEndListener(DynamicVoicePlayView voiceView) {
        this.voiceView = voiceView;
    }

    @Override
    public void onPlayEnd() {
        voiceView.duration = voiceView.progress;
        voiceView.timeView.setText(voiceView.duration + "”");
        voiceView.playing = false;
        Handler handler = voiceView.handler;
        if (handler != null) {
            handler.removeMessages(0);
        }
        AnimationDrawable anim = voiceView.animation;
        if (anim != null) {
            anim.stop();
        }
        // The event is posted after playing is cleared, so subscribers always receive false here.
        EventBus.getDefault().post(new VoiceEvent(voiceView.playing));
    }
}
