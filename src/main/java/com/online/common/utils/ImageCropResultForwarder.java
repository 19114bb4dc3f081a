/*
 * Forwards the result of a crop activity to an ImageResultCallback. Success is reported with the
 * target file given at construction, and failure gets a cancel toast.
 */
package com.online.common.utils;

import android.content.Intent;

import com.online.common.AppResources;
import com.online.common.interfaces.ActivityResultCallback;
import com.online.common.interfaces.ImageResultCallback;

import java.io.File;

public final class ImageCropResultForwarder extends ActivityResultCallback {

    public final ImageResultCallback callback;
    public final File file;

    public ImageCropResultForwarder(ImageResultCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final void onSuccess(Intent data) {
        if (callback != null) {
            callback.onSuccess(file);
        }
    }

    @Override
    public final void onFailure() {
        // Failure never reaches the callback, so callers hear only about crops that succeeded.
        ToastUtil.show(AppResources.string.img_crop_cancel);
    }
}
