/*
 * Sends the tip once the tip dialog is confirmed. It reads the dynamic from the tapped view's tag
 * and passes it, with the row position, to the hosting activity.
 */
package com.online.main.adapter;

import android.app.Dialog;
import android.view.View;

import com.online.common.activity.AbsDynamicActivity;
import com.online.common.bean.DynamicBean;
import com.online.common.utils.DialogUtil;

public final class TipConfirmCallback2 implements DialogUtil.ConfirmCancelCallback {
    public final View view;
    public final TipClickListener2 tipClick;

    public TipConfirmCallback2(TipClickListener2 tipClickListener2, View view) {
        this.tipClick = tipClickListener2;
        this.view = view;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String inputContent) {
        // The tag is read when confirm is pressed, not when the dialog opened.
        DynamicBean bean = (DynamicBean) view.getTag();
        TipClickListener2 tipClickListener2 = tipClick;
        ((AbsDynamicActivity) DynamicListAdapter.getScrollContext(tipClickListener2.adapter)).addTip(bean, tipClickListener2.position);
    }

    /**
     * Cancelling only closes the dialog and sends no tip.
     */
    @Override
    public void onCancelClick() {
    }
}
