/*
 * Plays a downloaded voice file by passing its absolute path to VoicePlayView.playVoice.
 */
package com.online.common.custom;

import com.online.common.utils.DownloadUtil;

import java.io.File;

/**
 * 语音文件下载的回调
 */
public final class VoiceDownloadCallback implements DownloadUtil.Callback {

    public final VoicePlayView playView;

    public VoiceDownloadCallback(VoicePlayView view) {
        playView = view;
    }

    @Override
    public final void onSuccess(File file) {
        playView.playVoice(file.getAbsolutePath());
    }

    /**
     * Progress and download errors cause no change to the play view.
     */
    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onError(Throwable e) {
    }
}
