/*
 * Close-button handler that only dismisses the given dialog; no callback is notified.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

public final class PayMethodCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public PayMethodCloseClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
