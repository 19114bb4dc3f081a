/*
 * Confirm handler for a dialog that opens the certification screen through the ARouter route
 * /main/MyCertificationActivity; cancelling does nothing.
 */
package app.callback;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.online.common.utils.DialogUtil;

/**
 * 跳转认证页 onConfirmClick.
 */
public final class CertificationDialogCallback implements DialogUtil.ConfirmCancelCallback {
    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        ARouter.getInstance()
                .build("/main/MyCertificationActivity")
                .navigation();
    }

    @Override
    public void onCancelClick() {
    }
}
