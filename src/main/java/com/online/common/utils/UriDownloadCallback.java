/*
 * Bridges an OkGo FileUriCallback download to a DownloadUtil.UriCallback. It logs progress and
 * failures and forwards progress as a percentage, the exception, and success. A null callback
 * turns each forward into a no-op.
 */
package com.online.common.utils;

import android.content.Context;
import android.net.Uri;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.online.common.http.FileUriCallback;

public final class UriDownloadCallback extends FileUriCallback {
    public final DownloadUtil.UriCallback callback;

    public UriDownloadCallback(Context context, Uri uri, DownloadUtil.UriCallback callback) {
        super(context, uri);
        this.callback = callback;
    }

    @Override
    public final void downloadProgress(Progress progress) {
        DownloadUtil.UriCallback cb = this.callback;
        if (cb != null) {
            // Multiplying before dividing keeps precision in long arithmetic: 512 of 2048 bytes
            // gives 51200 / 2048 = 25. A totalSize of 0 throws ArithmeticException.
            int percent = (int) (progress.currentSize * 100L / progress.totalSize);
            DebugLog.e("下载进度--->" + percent);
            cb.onProgress(percent);
        }
    }

    @Override
    public final void onError(Response response) {
        // super.onError runs first so the base FileUriCallback handles the failure before the
        // listener is told.
        super.onError(response);
        Throwable exception = response.getException();
        DebugLog.e("下载失败--->" + exception);
        DownloadUtil.UriCallback cb = this.callback;
        if (cb != null) {
            cb.onError(exception);
        }

    }


    @Override
    public final void onSuccess(Response unused) {
        DownloadUtil.UriCallback cb = this.callback;
        if (cb != null) {
            cb.onSuccess();
        }
    }

}
