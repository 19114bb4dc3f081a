/*
 * Download callback for a post's voice file. A finished file goes to the activity's playVoiceFile.
 * A failure calls onPlayAutoEnd on mVoicePlayCallBack, just as a normal playback end does.
 * Download progress is ignored.
 */
package com.online.common.activity;

import com.online.common.utils.DownloadUtil;

import java.io.File;

public final class VoiceDownloadCallback implements DownloadUtil.Callback {

    public final AbsDynamicActivity activity;

    public VoiceDownloadCallback(AbsDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(File file) {
        activity.playVoiceFile(file);
    }

    @Override
    public final void onError(Throwable e) {
        if (activity.mVoicePlayCallBack != null) {
            activity.mVoicePlayCallBack.onPlayAutoEnd();
        }
    }

    @Override
    public final void onProgress(int progress) {
    }
}
