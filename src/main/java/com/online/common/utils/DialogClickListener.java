/*
 * Passes its stored dialog and the clicked view to one of nine static handlers chosen by kind.
 * Kinds 0 to 5 go to this package's DialogUtil, while kinds 6, 7 and the default go to the tuichat
 * DialogUtil.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogUtil.onDismissButtonClick(this.dialog, view);
                break;
            case 1:
                DialogUtil.onDismissClick(this.dialog, view);
                break;
            case 2:
                DialogUtil.onCancelButtonClick(this.dialog, view);
                break;
            case 3:
                DialogUtil.onCloseButtonClick(this.dialog, view);
                break;
            case 4:
                DialogUtil.onDismissDialogClick(this.dialog, view);
                break;
            case 5:
                DialogUtil.onCloseDialogClick(this.dialog, view);
                break;
            case 6:
                com.tencent.qcloud.tuikit.tuichat.util.DialogUtil.dismissSendGiftOnClick(this.dialog, view);
                break;
            case 7:
                com.tencent.qcloud.tuikit.tuichat.util.DialogUtil.dismissCallArrayOnClick(this.dialog, view);
                break;
            // Any kind above 7 or below 0 lands here. A mistyped kind therefore calls
            // dismissStringArrayOnClick instead of failing.
            default:
                com.tencent.qcloud.tuikit.tuichat.util.DialogUtil.dismissStringArrayOnClick(this.dialog, view);
        }

    }
}
