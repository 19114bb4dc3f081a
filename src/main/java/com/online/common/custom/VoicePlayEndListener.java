/*
 * Resets a VoicePlayView when voice playback ends. The label returns to the full duration, the
 * countdown and frame animation stop, and a VoiceEvent with playing false is posted on the default
 * EventBus.
 */
package com.online.common.custom;

import com.online.common.event.VoiceEvent;
import com.online.common.utils.VoiceMediaPlayerUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 播放结束的回调
 */
public final class VoicePlayEndListener implements VoiceMediaPlayerUtil.ActionListener {

    public final VoicePlayView playView;

    public VoicePlayEndListener(VoicePlayView view) {
        playView = view;
    }

    @Override
    public final void onPlayEnd() {
        playView.remainingTime = playView.duration;
        playView.durationTextView.setText(playView.remainingTime + "”");
        playView.playing = false;
        // Removing pending what=0 messages keeps VoiceCountdownHandler from counting down the
        // freshly reset time.
        if (playView.handler != null) {
            //停止更新
            playView.handler.removeMessages(0);
        }
        if (playView.animationDrawable != null) {
            playView.animationDrawable.stop();//播放结束 帧动画停止
        }
        EventBus.getDefault().post(new VoiceEvent(playView.playing));
    }
}
