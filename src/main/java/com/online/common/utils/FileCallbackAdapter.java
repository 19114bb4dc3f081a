/*
 * Adapts a DownloadUtil.Callback to a CommonCallback. A finished download passes its file through,
 * an error passes null, and progress is ignored.
 */
package com.online.common.utils;

import com.online.common.interfaces.CommonCallback;

import java.io.File;

public final class FileCallbackAdapter implements DownloadUtil.Callback {
    public final CommonCallback callback;

    public FileCallbackAdapter(CommonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(Throwable error) {
        // The Throwable is dropped, so the receiver can only tell failure from the null file.
        this.callback.callback(null);
    }

    @Override
    public void onSuccess(File file) {
        this.callback.callback(file);
    }
}
