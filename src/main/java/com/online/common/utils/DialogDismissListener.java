/*
 * Dismisses its stored dialog whenever the view it is attached to is clicked.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View v) { dialog.dismiss(); }
}
