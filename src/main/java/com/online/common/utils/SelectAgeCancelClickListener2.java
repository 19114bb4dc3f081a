/*
 * Cancel click handler that notifies the SelectAgeCancelCallback first and dismisses the dialog
 * afterwards; a null callback throws before the dialog closes.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

public final class SelectAgeCancelClickListener2 implements View.OnClickListener {
    public final DialogUtil.SelectAgeCancelCallback callback;
    public final Dialog dialog;

    public SelectAgeCancelClickListener2(DialogUtil.SelectAgeCancelCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onCancelClick();
        dialog.dismiss();
    }
}
