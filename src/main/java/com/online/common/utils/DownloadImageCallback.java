/*
 * Adapts a DownloadUtil callback for image downloads to a CommonCallback: it passes the file on
 * success and null on error, dropping the error itself and ignoring progress. The wrapped callback
 * must be non-null.
 */
package com.online.common.utils;

import com.online.common.interfaces.CommonCallback;

import java.io.File;

public final class DownloadImageCallback implements DownloadUtil.Callback {
    public final CommonCallback callback;

    public DownloadImageCallback(final CommonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error) {
        callback.callback(null);
    }

    @Override
    public void onSuccess(File file) {
        callback.callback(file);
    }

    @Override
    public void onProgress(int progress) {

    }
}
