/*
 * Counts a VoicePlayView's remaining seconds down by one per message and shows each value until
 * the count reaches 0.
 */
package com.online.common.custom;

import android.os.Handler;
import android.os.Message;

/**
 * 语音真正播放时的倒计时，需要实时显示
 */
public final class VoiceCountdownHandler extends Handler {

    public final VoicePlayView playView;

    public VoiceCountdownHandler(VoicePlayView view) {
        super();
        playView = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Starting from 3, the label shows 2” and the next message is scheduled one second later,
        // then 1” follows. At 0, no text is set and remainingTime returns to the full duration.
        playView.remainingTime--;
        if (playView.remainingTime > 0L) {
            if (playView.handler != null) {
                //继续下一次倒计时
                playView.handler.sendEmptyMessageDelayed(0, 1000L);
            }
            playView.durationTextView.setText(playView.remainingTime + "”");
        } else if (playView.remainingTime == 0L) {
            //倒计时结束，恢复为总时长
            playView.remainingTime = playView.duration;
        }
    }
}
