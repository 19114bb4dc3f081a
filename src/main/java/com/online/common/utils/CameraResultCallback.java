/*
 * Receives the camera result for CameraPermissionCallback. Cancelling shows a toast. On success,
 * the owner's cropAfterCapture flag decides the next step: either the saved photo's URI goes to
 * cropping, or the photo file goes straight to the image callback.
 */
package com.online.common.utils;

import android.content.Intent;
import android.net.Uri;

import com.online.common.AppResources;
import com.online.common.interfaces.ActivityResultCallback;
import com.online.common.interfaces.ImageResultCallback;

import java.io.File;

public final class CameraResultCallback extends ActivityResultCallback {

    public final CameraPermissionCallback owner;
    public final File imageFile;
    public final Uri imageUri;

    public CameraResultCallback(CameraPermissionCallback owner, Uri imageUri,File imageFile) {
        this.owner = owner;
        this.imageUri = imageUri;
        this.imageFile = imageFile;
    }

    @Override
    public final void onFailure() {
        ToastUtil.show(AppResources.string.img_camera_cancel);
    }

    @Override
    public final void onSuccess(Intent intent) {
        // The returned intent is not read, because the camera was told through EXTRA_OUTPUT to
        // write into imageFile.
        final CameraPermissionCallback t = owner;
        if (t.cropAfterCapture) {
            if (imageUri != null) {
                MediaUtil.cropImage(t.activity, imageUri, t.imageCallback);
            }
        } else {
            ImageResultCallback imageCallback = t.imageCallback;
            if (imageCallback != null) {
                imageCallback.onSuccess(imageFile);
            }
        }
    }
}
