/*
 * Callbacks for picking or recording a video: the resulting file, or failure.
 */
package com.online.common.interfaces;

import java.io.File;

public interface VideoResultCallback {
    void onSuccess(File file);

    void onFailure();
}
