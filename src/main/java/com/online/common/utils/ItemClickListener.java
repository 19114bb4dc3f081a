/*
 * Runs the item callback before dismissing the dialog, so the dialog is still showing while the
 * callback runs; a null callback throws before the dismiss.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final DialogUtil.ShowDialogCallback callback;
    public final Dialog dialog;

    public ItemClickListener(DialogUtil.ShowDialogCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick();
        dialog.dismiss();
    }
}
