/*
 * Permission callback. Once access is granted, it opens the combined photo and video chooser with
 * the stored multi-select flag and maximum count, and results collect in a new list through
 * MediaSelectResultListener. On denial this class does nothing, so the caller's callback is never
 * called from here.
 */
package com.online.common.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;
import com.online.common.utils.PermissionHelper;

import java.util.ArrayList;

public final class PhotoVideoPermissionCallback implements PermissionHelper.PermissionCallback {
    public final AppCompatActivity activity;
    public final boolean multiSelect;
    public final int maxCount;
    public final CommonCallback callback;

    public PhotoVideoPermissionCallback(AppCompatActivity activity, boolean multiSelect, int maxCount, CommonCallback callback) {
        this.activity = activity; this.multiSelect = multiSelect; this.maxCount = maxCount; this.callback = callback;
    }

    @Override
    public void onGranted() {
        ArrayList<UploadBean> list = new ArrayList<>();
        VideoLocalUtil.chooseLocalPhotoAndVideo(activity, multiSelect, maxCount,
                new MediaSelectResultListener(this, list));
    }

    @Override
    public void onDenied() {
    }
}
