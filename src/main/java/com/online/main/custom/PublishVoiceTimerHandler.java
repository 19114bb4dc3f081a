/*
 * Drives PublishVoiceView's one-second ticks on the main looper, so it can set the view's text
 * directly, and it changes the view's counters in place. Each message schedules the next one until
 * the count ends.
 */
package com.online.main.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * PublishVoiceView's one-second timer on the main thread: message 2 counts the recording up and
 * stops it at the maximum length, message 1 counts playback down.
 */
public final class PublishVoiceTimerHandler extends Handler {
    public final PublishVoiceView view;

    public PublishVoiceTimerHandler(PublishVoiceView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            view.voiceLength++;
            view.timeText.setText(PublishVoiceView.formatTime(view.voiceLength));
            // With maxRecordTime 60, the 60th tick shows 60 and triggers the stop click instead of
            // another message.
            if (view.voiceLength >= view.maxRecordTime) {
                // The same as clicking stop: the recorder stops and the view moves on.
                view.onClick(view.actionButton);
            } else {
                sendEmptyMessageDelayed(2, 1000L);
            }
        } else if (msg.what == 1) {
            // Never goes below 0: from 2 it shows 1, then 0, and then stops sending.
            if (view.playedSeconds > 0) {
                view.playedSeconds--;
            }
            view.timeText.setText(PublishVoiceView.formatTime(view.playedSeconds));
            if (view.playedSeconds > 0) {
                sendEmptyMessageDelayed(1, 1000L);
            }
        }
    }
}
