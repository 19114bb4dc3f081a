/*
 * Click handler for an update dialog. It acts only when CommonAppConfig's isCheckUpdate flag is
 * false. It then hides the size label and starts ApkInstallUtils.initiateApkInstall, which routes
 * progress back into this object's tip text and progress bar.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.online.common.CommonAppConfig;

public final class ApkUpdateClickListener implements View.OnClickListener {
    public final TextView sizeText;
    public final Context context;
    public final String apkUrl;
    public final Dialog dialog;
    public final TextView tipText;
    public final ProgressBar progressBar;

    public ApkUpdateClickListener(TextView sizeText, Context context, String apkUrl, Dialog dialog, TextView tipText, ProgressBar progressBar) {
        this.sizeText = sizeText; this.context = context; this.apkUrl = apkUrl; this.dialog = dialog;
        this.tipText = tipText;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View v) {
        if (!CommonAppConfig.getInstance().isCheckUpdate()) {
            sizeText.setVisibility(View.GONE);
            // The progress listener reads tipText and progressBar through this object, so both
            // fields must stay valid for the whole download.
            ApkInstallUtils.initiateApkInstall(context, apkUrl, dialog,
                    new ApkDownloadProgressListener(this));
        }
    }
}
