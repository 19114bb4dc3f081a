/*
 * Reset button handler for an age dialog: it notifies the cancel callback first and then
 * dismisses, so the callback runs while the dialog is still showing.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

public final class AgeSearchResetClickListener implements View.OnClickListener {
    public final DialogUtil.SelectAgeCancelCallback callback;
    public final Dialog dialog;

    public AgeSearchResetClickListener(final DialogUtil.SelectAgeCancelCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onCancelClick();
        dialog.dismiss();
    }
}
