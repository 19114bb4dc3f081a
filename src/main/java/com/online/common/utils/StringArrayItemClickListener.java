/*
 * Turns a tap on a picker row into a callback carrying the row's text and index, then closes the
 * picker.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Click listener for String array picker items: reports the item and dismisses the dialog.
 */
public final class StringArrayItemClickListener implements View.OnClickListener {

    public final DialogUtil.StringArrayDialogCallback callback;
    public final Dialog dialog;

    public StringArrayItemClickListener(
            DialogUtil.StringArrayDialogCallback callback,
            Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must be a TextView whose tag is an Integer; otherwise a cast throws
        // before the dialog is dismissed.
        final TextView tv = (TextView) view;
        if (this.callback != null) {
            this.callback.onItemClick(tv.getText().toString(),(Integer) view.getTag());
        }
        // The dialog is dismissed even when no callback was supplied.
        this.dialog.dismiss();
    }

}
