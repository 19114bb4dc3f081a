/*
 * Exit handler: dismisses the dialog, finishes the activity task stack via finishAffinity when the
 * context is an Activity, then ends the process.
 */
package com.online.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class ExitClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;

    public ExitClickListener(Dialog dialog, Context context) { this.dialog = dialog; this.context = context; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (context instanceof Activity) {
            ActivityCompat.finishAffinity((Activity) context);
        }
        // Runs even when the context is not an Activity, so the process always ends.
        System.exit(0);
    }
}
