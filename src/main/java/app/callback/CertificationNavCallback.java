/*
 * Dialog click handler whose confirm routes through ARouter to the "/main/MyCertificationActivity"
 * page; cancel does nothing, and the dialog and content arguments are ignored.
 */
package app.callback;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.online.common.utils.DialogUtil;

public final class CertificationNavCallback implements DialogUtil.ConfirmCancelCallback {
    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        ARouter.getInstance().build("/main/MyCertificationActivity").navigation();
    }
    @Override
    public void onCancelClick(){}
}
