/*
 * Reports a finished crop by passing ProcessImageUtil's croppedFile to the image callback, if set.
 * The result intent is not read, so croppedFile must be assigned before cropping starts.
 * Cancelling shows a toast.
 */
package com.online.common.utils;

import android.content.Intent;

import com.online.common.R;
import com.online.common.interfaces.ActivityResultCallback;

public final class CropResultCallback extends ActivityResultCallback {
    public final ProcessImageUtil util;

    public CropResultCallback(final ProcessImageUtil util) {
        this.util = util;
    }

    @Override
    public void onSuccess(Intent data) {
        if (util.imageCallback != null) {
            util.imageCallback.onSuccess(util.croppedFile);
        }
    }

    @Override
    public void onFailure() {
        ToastUtil.show(R.string.img_crop_cancel);
    }

}
