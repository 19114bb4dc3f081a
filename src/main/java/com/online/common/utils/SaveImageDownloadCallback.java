/*
 * Download callback for SaveImageCallback that shows a save-success toast using the context held
 * by that callback. Errors and progress are ignored.
 */
package com.online.common.utils;

import android.widget.Toast;

import com.online.common.R;

/**
 * An error leaves the already-inserted gallery entry as it is and shows nothing.
 */
public final class SaveImageDownloadCallback implements DownloadUtil.UriCallback {
    public final SaveImageCallback saveCallback;

    public SaveImageDownloadCallback(SaveImageCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this.saveCallback.context, R.string.save_success, Toast.LENGTH_SHORT).show();
    }
}
