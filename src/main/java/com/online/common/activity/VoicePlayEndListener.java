/*
 * Runs when voice playback ends. It resets the countdown in mTvVoiceTime to the full length, stops
 * the VoiceTimerHandler ticks, unmutes the video player and notifies mVoicePlayCallBack.
 */
package com.online.common.activity;

import com.online.common.utils.DebugLog;
import com.online.common.utils.VoiceMediaPlayerUtil;

public final class VoicePlayEndListener implements VoiceMediaPlayerUtil.ActionListener {

    public final AbsDynamicActivity activity;

    public VoicePlayEndListener(AbsDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayEnd() {
        DebugLog.e("---show-onPlayAutoEnd-");
        activity.mPlayVoiceTime = activity.mSumVoiceTime;
        if (activity.mTvVoiceTime != null) {
            activity.mTvVoiceTime.setText(activity.mPlayVoiceTime + "”");
        }
        if (activity.mVoiceHandler != null) {
            // Removing what-0 messages cancels the pending one-second tick that VoiceTimerHandler
            // keeps re-posting, so the label stays at the full length.
            activity.mVoiceHandler.removeMessages(0);
        }
        if(activity.mPlayView != null){
            activity.mPlayView.setMute(false);
        }
        if (activity.mVoicePlayCallBack != null) {
            activity.mVoicePlayCallBack.onPlayAutoEnd();
        }
    }
}
