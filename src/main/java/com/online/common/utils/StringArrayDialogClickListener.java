/*
 * Click listener for the rows of a string-array dialog that hands the callback, the dialog and the
 * clicked view to DialogUtil: mode 0 to onStringArrayItemSelect, any other mode to
 * onStringArrayItemClick.
 */
package com.online.common.utils;

import android.app.Dialog;

public final class StringArrayDialogClickListener implements android.view.View.OnClickListener {

    public final int mode;

    public final com.online.common.utils.DialogUtil.StringArrayDialogCallback callback;

    public final android.app.Dialog dialog;

    public StringArrayDialogClickListener(DialogUtil.StringArrayDialogCallback callback, Dialog dialog,int mode){
        this.mode=mode;
        this.callback=callback;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (mode){
            case 0:
                DialogUtil.onStringArrayItemSelect(callback, dialog, v);
                break;
            default:
                DialogUtil.onStringArrayItemClick(callback, dialog, v);
                break;
        }
    }
}
