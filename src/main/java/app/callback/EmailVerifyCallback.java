/*
 * Completes email verification. The confirm dialog hands over a JSON array holding the address and
 * the code, and both are checked. A POST to App.Auth.EmailAuth is then sent with the user's uid,
 * token, language, email and code. BindInfoCallback, created with mode 1 and the email, receives
 * the reply.
 */
package app.callback;

import android.app.Dialog;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.PostRequest;
import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.EmailUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.MyCertificationActivity;

public final class EmailVerifyCallback implements DialogUtil.ConfirmClickCallback {
    public final MyCertificationActivity activity;

    public EmailVerifyCallback(MyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String input) {
        // input is a JSON array: [email, verification code]
        String[] emailInfo = JSON.parseObject(input, String[].class);
        String email = emailInfo[0];
        // An invalid address returns before dismiss, so the dialog is not closed and the user can
        // correct it.
        if (TextUtils.isEmpty(email) || !EmailUtil.isValidEmail(email)) {
            ToastUtil.show(WordUtil.getString(AppResources.string.invalid_email_address));
            return;
        }
        String code = emailInfo[1];
        // An empty code is rejected the same way; the code's format is not checked.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(WordUtil.getString(AppResources.string.input_verification_code));
            return;
        }
        MyCertificationActivity act = this.activity;
        BindInfoCallback callback = new BindInfoCallback(act, email, 1);
        String language = BaseHttpUtil.getLanguage();
        // The shared parameters are added first; the cast to PostRequest lets the email and code
        // be chained onto the same request.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("App.Auth.EmailAuth", "App.Auth.EmailAuth")
                .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])
                .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])
                .params("language", language, new boolean[0]);
        request.params("email", email, new boolean[0])
                .params("code", code, new boolean[0])
                .execute(callback);
        // The dialog is closed as soon as the request is sent, before the reply arrives.
        dialog.dismiss();
    }
}
