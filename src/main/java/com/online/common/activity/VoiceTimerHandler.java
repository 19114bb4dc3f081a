/*
 * Counts down the remaining seconds of a playing voice clip in activity.mPlayVoiceTime, one second
 * for each message handled.
 */
package com.online.common.activity;

import android.os.Handler;
import android.os.Message;

public final class VoiceTimerHandler extends Handler {

    public final AbsDynamicActivity activity;

    public VoiceTimerHandler(AbsDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        AbsDynamicActivity activity = this.activity;
        activity.mPlayVoiceTime--;
        // Example: starting from 3, the ticks show 2 and then 1, and each re-posts itself after
        // 1000 ms. The tick that reaches 0 resets the value to mSumVoiceTime without re-posting or
        // updating the label.
        if (activity.mPlayVoiceTime > 0) {
            if (activity.mVoiceHandler != null) {
                activity.mVoiceHandler.sendEmptyMessageDelayed(0, 1000);
            }
            if (activity.mTvVoiceTime != null) {
                activity.mTvVoiceTime.setText(activity.mPlayVoiceTime + "”");
            }
        } else {
            activity.mPlayVoiceTime = activity.mSumVoiceTime;
        }
    }
}
