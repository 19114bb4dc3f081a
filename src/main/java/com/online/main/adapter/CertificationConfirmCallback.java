/*
 * When the user confirms the dialog, opens the screen registered under the ARouter path
 * /main/MyCertificationActivity. The dialog and its content are not used, and cancelling does
 * nothing.
 */
package com.online.main.adapter;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.online.common.utils.DialogUtil;

public final class CertificationConfirmCallback implements DialogUtil.ConfirmCancelCallback {

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        ARouter.getInstance().build("/main/MyCertificationActivity").navigation();
    }

    @Override
    public void onCancelClick() {
    }
}
