/*
 * Clickable span for the login screen's agreement text. Type 0 opens the login service URL and any
 * other type opens the login privacy URL, each in WebViewActivity with false as the last argument.
 */
package app.callback;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.online.common.CommonAppConfig;
import com.online.common.activity.WebViewActivity;
import com.online.main.activity.LoginActivity;

/**
 * 登录页协议链接跳转 onClick.
 */
public final class LoginAgreementSpan extends ClickableSpan {
    public final LoginActivity activity;
    public final int type;

    public LoginAgreementSpan(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The two branches also take their context from different LoginActivity helpers:
        // getDialogContext and getAgreementContext.
        if (type == 0) {
            WebViewActivity.forward(LoginActivity.getDialogContext(activity), CommonAppConfig.getInstance().getLoginServiceUrl(), false);
        } else {
            WebViewActivity.forward(LoginActivity.getAgreementContext(activity), CommonAppConfig.getInstance().getLoginPrivateUrl(), false);
        }
    }
}
