/*
 * Handles a camera capture result. The returned Uri is resolved to a file path and wrapped in an
 * UploadBean that has only its origin file set, and the bean goes to the caller's callback. Errors
 * are only logged, and a Uri with no resolvable path returns early, so in both cases the callback
 * is not called.
 */
package com.online.common.utils;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;
import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;

import java.io.File;

public final class TakePhotoCallback extends TUIValueCallback {
    public final AppCompatActivity activity;
    public final CommonCallback callback;

    public TakePhotoCallback(AppCompatActivity activity, CommonCallback callback) {
        super(); this.activity = activity; this.callback = callback;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        DebugLog.logError("openCamera", "takePhoto errorCode: " + errorCode + " errorMessage: " + errorMessage);
    }

    @Override
    public void onSuccess(Object object) {
        // The success object must be a Uri; any other type throws ClassCastException here.
        Uri uri = (Uri) object;
        // 拍照以后返回图片文件路径地址
        String imagePath = UriUtil.getFilePathFromUri(activity, uri);
        if (imagePath == null) {
            return;
        }
        UploadBean bean = new UploadBean();
        File remote = new File(imagePath);
        bean.setOriginFile(remote);
        callback.callback(bean);
    }
}
