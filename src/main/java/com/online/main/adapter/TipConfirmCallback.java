/*
 * Confirming the tip dialog sends a tip request for the header's post, passing 0 as the second
 * argument. TipHttpCallback handles the reply, and cancelling does nothing.
 */
package com.online.main.adapter;

import android.app.Dialog;

import com.online.common.http.DynamicHttpUtil;
import com.online.common.utils.DialogUtil;

public final class TipConfirmCallback implements DialogUtil.ConfirmCancelCallback {
    public final TipClickListener clickListener;

    public TipConfirmCallback(TipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        DynamicHttpUtil.addTip(clickListener.headHolder.adapter.dynamicBean.getId(), 0, new TipHttpCallback(this));
    }

    @Override
    public void onCancelClick() {
    }
}
