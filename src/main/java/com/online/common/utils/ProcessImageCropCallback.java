/*
 * Crops the image through the held ProcessImageUtil when the callback result is true.
 */
package com.online.common.utils;

import com.online.common.interfaces.CommonCallback;

public final class ProcessImageCropCallback extends CommonCallback {
    public final ProcessImageUtil processImageUtil;

    public ProcessImageCropCallback(ProcessImageUtil imageUtil) {
        this.processImageUtil = imageUtil;
    }

    @Override
    public final void callback(Object o) {
        // A null result fails on unboxing, and a non-Boolean result fails on the cast.
        if ((Boolean) o) {
            processImageUtil.cropImage();
        }
    }
}
