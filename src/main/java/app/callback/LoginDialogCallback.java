/*
 * Routes a confirm click from the login screen's dialogs by mode. Mode 0 agrees and logs in by
 * phone, mode 1 agrees and logs in by email, and any other value passes the dialog to the
 * agreement handler. The dialog's content string is not used.
 */
package app.callback;

import android.app.Dialog;

import com.online.common.utils.DialogUtil;
import com.online.main.activity.LoginActivity;

public final class LoginDialogCallback implements DialogUtil.ConfirmClickCallback {

    public final int mode;
    public final LoginActivity activity;

    public LoginDialogCallback(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        switch (mode) {
            case 0:
                LoginActivity.agreeAndLoginByPhone(activity);
                break;
            case 1:
                LoginActivity.agreeAndLoginByEmail(activity);
                break;
            default:
                LoginActivity.onAgreementDialogAgreed(activity, dialog);
                break;
        }
    }
}
