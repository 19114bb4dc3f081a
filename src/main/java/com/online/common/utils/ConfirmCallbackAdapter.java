/*
 * Adapts a SimpleCallback to the confirm/cancel interface. Confirming dismisses the dialog first,
 * then passes the dialog and content string to the callback if one was given; cancelling does
 * nothing.
 */
package com.online.common.utils;

import android.app.Dialog;

public final class ConfirmCallbackAdapter implements DialogUtil.ConfirmCancelCallback {
    public final DialogUtil.SimpleCallback callback;

    public ConfirmCallbackAdapter(DialogUtil.SimpleCallback callback) { this.callback = callback; }

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirmClick(dialog, content);
        }
    }

    @Override
    public void onCancelClick() {
    }
}
