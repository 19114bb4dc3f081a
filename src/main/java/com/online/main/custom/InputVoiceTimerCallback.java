/*
 * One Handler.Callback shared by several handlers; it acts only for kind 4, where target is an
 * InputVoiceView whose fields it reads and writes directly. Each message schedules the next one a
 * second later until the count ends.
 */
package com.online.main.custom;

import android.os.Handler;
import android.os.Message;

/**
 * The app's merged handler callbacks, chosen by kind. Kind 4 is InputVoiceView's one-second timer:
 * message 2 counts the recording up and stops it at the maximum length, message 1 counts playback
 * down. SummonResultActivity's handler (kind 3) is never sent anything.
 */
public final class InputVoiceTimerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public InputVoiceTimerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler run its own handleMessage, so other kinds fall through.
        if (kind != 4) {
            return false;
        }
        InputVoiceView view = (InputVoiceView) target;
        if (msg.what == 2) {
            view.recordedSeconds++;
            view.timeText.setText(InputVoiceView.formatTime(view.recordedSeconds));
            // The count rises before the check: with maxRecordTime 60, the 60th tick shows 60 and
            // stops the recording instead of scheduling another tick.
            if (view.recordedSeconds >= view.maxRecordTime) {
                // The same as clicking stop: the recorder stops and the view moves to state 2.
                view.onClick(view.actionButton);
            } else {
                view.timerHandler.sendEmptyMessageDelayed(2, 1000);
            }
        } else if (msg.what == 1) {
            // The floor of 0 ends the countdown: from 3 it shows 2, 1, 0 and then sends nothing
            // more.
            if (view.playbackPosition > 0) {
                view.playbackPosition--;
            }
            view.timeText.setText(InputVoiceView.formatTime(view.playbackPosition));
            if (view.playbackPosition > 0) {
                view.timerHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
        return true;
    }
}
