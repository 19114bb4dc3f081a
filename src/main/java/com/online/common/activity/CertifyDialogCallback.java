/*
 * Handles the buttons of a confirm/cancel dialog. Confirming opens the certification screen
 * through an ARouter path route, and cancelling does nothing.
 */
package com.online.common.activity;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.online.common.utils.DialogUtil;

/**
 *点击去认证
 */

public final class CertifyDialogCallback implements DialogUtil.ConfirmCancelCallback {


    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        // The route string must match the path registered for the target activity, or the
        // navigation finds no destination.
        ARouter
                .getInstance()
                .build("/main/MyCertificationActivity")
                .navigation();
    }

    @Override
    public final void onCancelClick() {

    }
}
