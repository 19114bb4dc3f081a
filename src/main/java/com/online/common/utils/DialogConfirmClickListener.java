/*
 * Confirm-button listener that closes its dialog and then, if a SimpleCallback was given, calls
 * onConfirmClick with that dialog and an empty string.
 */
package com.online.common.utils;

import android.app.Dialog;

/**
 * 确认按钮点击监听器
 */
public final class DialogConfirmClickListener implements android.view.View.OnClickListener {


    public final android.app.Dialog dialog;
    public final DialogUtil.SimpleCallback callback;

    public DialogConfirmClickListener(Dialog dialog, DialogUtil.SimpleCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Dismissed before the callback runs, so the callback sees a closing dialog.
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirmClick(dialog, "");
        }
    }
}
