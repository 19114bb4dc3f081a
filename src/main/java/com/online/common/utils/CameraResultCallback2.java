/*
 * Handles the camera result for ProcessImageUtil, which must have set photoFile before capture
 * started. With cropping enabled, the photo is exposed through a FileProvider content URI and
 * cropped. Otherwise the photo file goes straight to the image callback, if one is set.
 */
package com.online.common.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.online.common.R;
import com.online.common.interfaces.ActivityResultCallback;

public final class CameraResultCallback2 extends ActivityResultCallback {
    public final ProcessImageUtil util;

    public CameraResultCallback2(final ProcessImageUtil util) {
        this.util = util;
    }

    @Override
    public void onSuccess(Intent data) {
        if (util.cropEnabled) {
            // The authority string must match a provider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            Uri fileUri = FileProvider.getUriForFile(util.context,"com.online.xtbapp.fileprovider",util.photoFile);
            if (null != fileUri) {
                util.crop(fileUri);
            }
        } else {
            if (null != util.imageCallback) {
                util.imageCallback.onSuccess(util.photoFile);
            }
        }
    }

    @Override
    public void onFailure() {
        ToastUtil.show(R.string.img_camera_cancel);
    }
}
