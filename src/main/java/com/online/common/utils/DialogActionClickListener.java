/*
 * Holds an untyped receiver, payload and dialog-or-bean, and on click casts them to the types that
 * the handler chosen by kind expects. The stored objects must match the kind. A mismatch does not
 * fail at construction; it only appears as a ClassCastException when the view is clicked.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideobrowse.ImageVideoBrowseAdapter;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object dialogOrBean;
    public final Object argument;

    /**
     * Fits kind 3, where the payload is a TextView and the third field is a Dialog passed to the
     * Builder's onButtonClick.
     */
    public DialogActionClickListener(Object receiver, Dialog dialog, TextView textView, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.dialogOrBean = dialog;
        this.argument = textView;
    }

    // Note the argument order differs from the other constructor: the second argument is the payload, the third the dialog or bean.
    public DialogActionClickListener(Object receiver, Object argument, Object dialogOrBean, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.dialogOrBean = dialogOrBean;
    }
    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 call DialogUtil static handlers, and kind 3 calls onButtonClick on a
        // DialogUtil.Builder receiver. Every other value, including negatives, calls
        // ImageVideoBrowseAdapter.a with a ViewHolder payload and a VideoMessageBean third field.
        switch (this.kind) {
            case 0:
                DialogUtil.onYearIncomeConfirmClick((DialogUtil.ConfirmClickCallback)this.receiver, (String[])this.argument, (Dialog)this.dialogOrBean, view);
                break;
            case 1:
                DialogUtil.onCampaignClick((DialogUtil.ShowCampaignDialogCallback) this.receiver, (String)this.argument, (Dialog)this.dialogOrBean, view);
                break;
            case 2:
                DialogUtil.onInputConfirmClick((DialogUtil.ConfirmClickCallback)this.receiver, (Dialog)this.dialogOrBean, (EditText)this.argument, view);
                break;
            case 3:
                ((DialogUtil.Builder)this.receiver).onButtonClick((Dialog)this.dialogOrBean, (TextView)this.argument, view);
                break;
            default:
                ImageVideoBrowseAdapter.a((ImageVideoBrowseAdapter)this.receiver, (ImageVideoBrowseAdapter.ViewHolder)this.argument, (VideoMessageBean)this.dialogOrBean, view);
        }

    }
}
