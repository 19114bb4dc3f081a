/*
 * Compresses the image through the held ProcessImageUtil when the callback result is true.
 */
package com.online.common.utils;

import com.online.common.interfaces.CommonCallback;

public final class ProcessImageCompressCallback extends CommonCallback {
    public final ProcessImageUtil processImageUtil;

    public ProcessImageCompressCallback(ProcessImageUtil imageUtil) {
        this.processImageUtil = imageUtil;
    }

    @Override
    public final void callback(Object o) {
        // The result must be a Boolean: null fails on unboxing, and any other type fails on the
        // cast.
        if ((Boolean) o) {
            processImageUtil.compressImage();
        }
    }
}
