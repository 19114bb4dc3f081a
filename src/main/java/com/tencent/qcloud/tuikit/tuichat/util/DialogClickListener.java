/*
 * Routes a click on one of the call dialog's options to the matching DialogUtil helper, which runs
 * the callback and then dismisses the dialog. Opcode 0 selects the video option and every other
 * value selects the voice option, so any unknown opcode acts as voice.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.app.Dialog;
import android.view.View;

/* Click listener for the call dialog: opcode 0 is the video option, any other the voice option. */
public final class DialogClickListener implements View.OnClickListener {
    public final int opcode;
    public final DialogUtil.CallDialogCallback callback;
    public final Dialog dialog;

    public DialogClickListener(DialogUtil.CallDialogCallback callback, Dialog dialog, int opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.opcode) {
            case 0:
                DialogUtil.onVideoOptionClick(callback, dialog, view);
                return;
            default:
                DialogUtil.onVoiceOptionClick(callback, dialog, view);
                return;
        }
    }
}
