/*
 * Answers a confirm/cancel dialog: confirming routes through ARouter to the path
 * "/main/MyCertificationActivity", while cancelling takes no action, and the dialog and content
 * arguments go unused.
 */
package app.callback;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.online.common.utils.DialogUtil;

public final class CertificationPromptCallback implements DialogUtil.ConfirmCancelCallback {
    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        ARouter.getInstance().build("/main/MyCertificationActivity").navigation();
    }

    @Override
    public final void onCancelClick() {
    }
}
