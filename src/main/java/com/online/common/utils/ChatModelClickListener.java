/*
 * Click listener that hands the clicked view, together with its stored callback and dialog, to one
 * of three DialogUtil chat-model handlers picked by the kind given at construction.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

public final class ChatModelClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogUtil.ChatModelDialogCallback callback;
    public final Dialog dialog;

    public ChatModelClickListener(DialogUtil.ChatModelDialogCallback callback, Dialog dialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the video handler and 1 to the voice handler. Any other value, negative
        // ones included, falls to the text handler.
        switch (this.kind) {
            case 0:
                DialogUtil.onVideoModelClick(this.callback, this.dialog, view);
                break;
            case 1:
                DialogUtil.onVoiceModelClick(this.callback, this.dialog, view);
                break;
            default:
                DialogUtil.onTextModelClick(this.callback, this.dialog, view);
        }
    }
}
