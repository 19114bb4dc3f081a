/*
 * Acts as the OkGo download callback. convertResponse streams the body into path/fileName.
 * Progress, success and error are then forwarded to a DownloadUtil.Callback, which may be null.
 */
package com.online.common.utils;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a download as fileName in the folder path and reports to DownloadUtil's callback.
 */
public class FolderDownloadCallback extends AbsCallback<File> {

    public final String path;
    public final String fileName;
    public final DownloadUtil.Callback callback;

    public FolderDownloadCallback(String path, String fileName, DownloadUtil.Callback callback) {
        this.path = path;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // Creates the folder on demand; an existing file with the same name is overwritten.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // try-with-resources closes both streams, and finally closes the response even when a
        // write throws; the exception then propagates out of convertResponse.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            response.close();
        }
        return file;
    }

    @Override
    public void downloadProgress(Progress progress) {
        if (callback != null && progress.totalSize > 0) {
            // Turns progress into a percent from 0 to 100, computed in long to avoid overflow; for
            // example, 512 of 2048 bytes gives 25. It is skipped while the total size is unknown
            // or zero.
            callback.onProgress((int) (progress.currentSize * 100L / progress.totalSize));
        }
    }

    @Override
    public void onSuccess(Response<File> response) {
        if (callback != null) {
            callback.onSuccess(response.body());
        }
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        if (callback != null) {
            callback.onError(response.getException());
        }
    }
}
