/*
 * Passes download progress from ApkInstallUtils into the update dialog views held by an
 * ApkUpdateClickListener; only progress changes the UI, while completion and error callbacks do
 * nothing.
 */
package com.online.common.utils;

import com.online.common.R;

public final class ApkDownloadProgressListener implements ApkInstallUtils.DownloadProgressListener {
    public final ApkUpdateClickListener holder;

    public ApkDownloadProgressListener(ApkUpdateClickListener holder) { this.holder = holder; }

    @Override
    public void onProgress(int progress) {
        holder.tipText.setBackgroundResource(R.drawable.bg_cancel_tips);
        holder.progressBar.setProgress(progress);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(String message) {
    }
}
