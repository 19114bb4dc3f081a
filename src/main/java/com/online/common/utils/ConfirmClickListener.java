/*
 * Adapts a SimpleCallback to the confirm/cancel interface. Confirm dismisses the dialog first and
 * then forwards the dialog and the entered value; cancel does nothing.
 */
package com.online.common.utils;

import android.app.Dialog;

public final class ConfirmClickListener implements DialogUtil.ConfirmCancelCallback {
    public final DialogUtil.SimpleCallback callback;

    public ConfirmClickListener(final DialogUtil.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String secretValue) {
        dialog.dismiss();
        // With a null callback, confirm still closes the dialog.
        if (callback != null) {
            callback.onConfirmClick(dialog, secretValue);
        }
    }

    @Override
    public void onCancelClick() {

    }
}
