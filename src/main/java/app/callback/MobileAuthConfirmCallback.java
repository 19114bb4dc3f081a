/*
 * Checks the phone number and verification code entered in a confirm dialog, then posts them to
 * the mobile auth endpoint with the user's uid, token and language. The reply goes to a
 * BindInfoCallback in mobile mode, which stores the number and refreshes the certification screen.
 */
package app.callback;

import android.app.Dialog;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.PostRequest;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.MyCertificationActivity;

public final class MobileAuthConfirmCallback implements DialogUtil.ConfirmClickCallback {
    public final MyCertificationActivity activity;
    public MobileAuthConfirmCallback(MyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String text) {
        // The dialog text is a JSON array with the phone first and the code second. For example,
        // ["13800000000","1234"] gives phone "13800000000" and code "1234".
        String[] array = JSON.parseObject(text, String[].class);
        String phone = array[0];
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(WordUtil.getString(AppResources.string.please_input_right_phone));
            return;
        }
        String code = array[1];
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(WordUtil.getString(AppResources.string.input_verification_code));
            return;
        }
        // Mode 0 selects the mobile branch of BindInfoCallback, so the number is saved under the
        // "mobile" key.
        BindInfoCallback callback = new BindInfoCallback(activity, phone, 0);
        String language = BaseHttpUtil.getLanguage();
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.getInstance()
                .post("App.Auth.MobileAuth", "App.Auth.MobileAuth")
                .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]))
                .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]))
                .params("language", language, new boolean[0])).params("mobile", phone, new boolean[0]))
                .params("code", code, new boolean[0])).execute(callback);
        // The dialog closes only after both fields pass and the request is sent. When a field is
        // empty it stays open for correction.
        dialog.dismiss();
    }
}
