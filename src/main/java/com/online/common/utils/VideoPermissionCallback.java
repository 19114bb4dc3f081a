/*
 * Permission callback. Once access is granted, it opens the local video chooser with the stored
 * multi-select flag. MediaResultListener fills a new list and reaches the activity and callback
 * through this object's public fields. Denial is ignored.
 */
package com.online.common.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;
import com.online.common.utils.PermissionHelper;

import java.util.ArrayList;

public final class VideoPermissionCallback implements PermissionHelper.PermissionCallback {
    public final AppCompatActivity activity;
    public final boolean multiSelect;
    public final CommonCallback callback;

    public VideoPermissionCallback(AppCompatActivity activity, boolean multiSelect, CommonCallback callback) {
        this.activity = activity; this.multiSelect = multiSelect; this.callback = callback;
    }

    @Override
    public void onGranted() {
        ArrayList<UploadBean> list = new ArrayList<>();
        VideoLocalUtil.chooseLocalVideo(activity, multiSelect,
                new MediaResultListener(this, list));
    }

    @Override
    public void onDenied() {
    }
}
