/*
 * Clickable login-screen span for the privacy agreement. A tap opens WebViewActivity at the
 * privacy URL, which is read from CommonAppConfig on each click, so later config changes take
 * effect.
 */
package com.online.common.utils;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.online.common.CommonAppConfig;
import com.online.common.activity.WebViewActivity;

/**
 * 登录界面的隐私协议点击事件
 */
public final class LoginPrivacySpan extends ClickableSpan {
    public final Context context;

    public LoginPrivacySpan(Context context) { super(); this.context = context; }

    @Override
    public void onClick(View widget) {
        WebViewActivity.forward(context, CommonAppConfig.getInstance().getLoginPrivateUrl(), false);
    }
}
