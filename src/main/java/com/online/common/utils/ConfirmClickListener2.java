/*
 * Confirm-button click handler. It dismisses the dialog, then, if a callback exists, reports the
 * confirmation with an empty string as content, so the callback gets an already dismissed dialog.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

public final class ConfirmClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogUtil.SimpleCallback callback;

    public ConfirmClickListener2(Dialog dialog, DialogUtil.SimpleCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirmClick(dialog, "");
        }
    }
}
