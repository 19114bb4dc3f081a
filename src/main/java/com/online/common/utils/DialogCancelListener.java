/*
 * Click handler whose only action is dismissing the dialog it was built with; that dialog must not
 * be null.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
