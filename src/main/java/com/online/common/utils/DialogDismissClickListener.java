/*
 * Click listener that only dismisses the dialog it was built with, for close or cancel buttons.
 */
package com.online.common.utils;

import android.app.Dialog;

/**
 * Dialog关闭点击监听器
 */
public final class DialogDismissClickListener implements android.view.View.OnClickListener {


    public final android.app.Dialog dialog;

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        dialog.dismiss();
    }
}
