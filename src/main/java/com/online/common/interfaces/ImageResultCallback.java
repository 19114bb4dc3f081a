/*
 * Callbacks for picking or capturing an image: before the camera opens, the resulting file, or
 * failure.
 */
package com.online.common.interfaces;

import java.io.File;

public interface ImageResultCallback {
    void beforeCamera();

    void onSuccess(File file);

    void onFailure();
}
