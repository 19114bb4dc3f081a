/*
 * Handles a video recording result by logging the intent and videoFile. It then passes
 * ProcessImageUtil's videoFile to the video callback when both are set; the intent's own data is
 * never used.
 */
package com.online.common.utils;

import android.content.Intent;

import com.online.common.interfaces.ActivityResultCallback;

public final class VideoCameraResultCallback extends ActivityResultCallback {
    public final ProcessImageUtil util;

    public VideoCameraResultCallback(final ProcessImageUtil util) {
        this.util = util;
    }

    @Override
    public void onSuccess(Intent data) {
        L.e("--onSuccess----" + data + "----" + util.videoFile);
        if (null != util.videoFile && null != util.videoCallback) {
            util.videoCallback.onSuccess(util.videoFile);
        }
    }
}
