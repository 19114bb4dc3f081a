/*
 * Checks the phone number typed into a confirm dialog and, if it is not empty, asks the
 * certification screen to request a verification code for it.
 */
package app.callback;

import android.app.Dialog;
import android.text.TextUtils;

import com.online.common.AppResources;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.MyCertificationActivity;

public final class PhoneConfirmCallback implements DialogUtil.ConfirmClickCallback {
    public final MyCertificationActivity activity;

    public PhoneConfirmCallback(MyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(WordUtil.getString(AppResources.string.please_input_right_phone));
            return;
        }
        // This method does not dismiss the dialog.
        MyCertificationActivity.requestVerificationCode(text);
    }
}
