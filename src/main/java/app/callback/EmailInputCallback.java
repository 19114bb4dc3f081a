/*
 * Checks the email typed into a confirm dialog on the certification screen and, if it passes, asks
 * MyCertificationActivity to send a verification code to that address. An empty or malformed
 * address shows an invalid-email toast and requests no code. The dialog is not dismissed here in
 * either case.
 */
package app.callback;

import android.app.Dialog;
import android.text.TextUtils;

import com.online.common.AppResources;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.EmailUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.MyCertificationActivity;

public final class EmailInputCallback implements DialogUtil.ConfirmClickCallback {
    public final MyCertificationActivity activity;

    public EmailInputCallback(MyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String input) {
        if (TextUtils.isEmpty(input) || !EmailUtil.isValidEmail(input)) {
            ToastUtil.show(WordUtil.getString(AppResources.string.invalid_email_address));
            return;
        }
        MyCertificationActivity.requestVerificationCode(input);
    }
}
