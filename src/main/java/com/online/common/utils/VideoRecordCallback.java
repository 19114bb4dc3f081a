/*
 * Handles a video recording result. On success, the recorded Uri is resolved to a file and added
 * as a type 2 UploadBean, then a thumbnail is requested, and VideoThumbCallback adds it and
 * reports the list. On error, the callback gets null and the error is logged.
 */
package com.online.common.utils;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;
import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;

import java.io.File;
import java.util.ArrayList;

public final class VideoRecordCallback extends TUIValueCallback {
    public final AppCompatActivity activity;
    public final CommonCallback callback;

    public VideoRecordCallback(AppCompatActivity activity, CommonCallback callback) {
        super(); this.activity = activity; this.callback = callback;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.callback(null);
        DebugLog.logError("openVideoRecorderWithThumb",
                "openVideoRecord errorCode: " + errorCode + " errorMessage: " + errorMessage);
    }

    @Override
    public void onSuccess(Object object) {
        Uri uri = (Uri) object;
        ArrayList<UploadBean> list = new ArrayList<>();
        String imagePath = UriUtil.getFilePathFromUri(activity, uri);
        if (imagePath != null) {
            list.add(new UploadBean(new File(imagePath), 2));
        }
        // The thumbnail is requested even when the path could not be resolved, so the list may
        // hold only the thumbnail or nothing.
        VideoLocalUtil.createVideoThumbByUri(activity, uri, new VideoThumbCallback(this, list));
    }
}
