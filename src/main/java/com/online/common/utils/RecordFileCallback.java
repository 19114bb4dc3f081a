/*
 * Handles the system recorder's result for a VideoRecordPermissionCallback: the recorded file goes
 * to the owner's callback only when the result intent has data and the file exists with a non-zero
 * length; a failed or cancelled recording shows a toast instead.
 */
package com.online.common.utils;

import android.content.Intent;

import com.online.common.R;
import com.online.common.interfaces.ActivityResultCallback;

import java.io.File;

/**
 * 录制小视频时，打开系统录制界面的回调
 */
public final class RecordFileCallback extends ActivityResultCallback {

    public final VideoRecordPermissionCallback owner;
    public final File file;

    public RecordFileCallback(VideoRecordPermissionCallback owner, File file) {
        super();
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onSuccess(Intent intent) {
        if (intent != null && intent.getData() != null) {
            if (owner.callback != null) {
                // A zero-length file means nothing was written, so the callback is skipped.
                if (file != null && file.exists() && file.length() > 0) {
                    String path = file.getAbsolutePath();
                    owner.callback.onSuccess(file);
                }
            }
        }
    }

    @Override
    public final void onFailure() {
        ToastUtil.show(R.string.record_cancel);
    }
}
