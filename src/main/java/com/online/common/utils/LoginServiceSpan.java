/*
 * Clickable login-screen span for the service agreement. A tap opens WebViewActivity at the
 * service URL, which is read from CommonAppConfig on each click, so later config changes take
 * effect.
 */
package com.online.common.utils;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.online.common.CommonAppConfig;
import com.online.common.activity.WebViewActivity;

/**
 * 登录界面的服务协议点击事件
 */
public final class LoginServiceSpan extends ClickableSpan {
    public final Context context;

    public LoginServiceSpan(Context context) { super(); this.context = context; }

    @Override
    public void onClick(View widget) {
        WebViewActivity.forward(context, CommonAppConfig.getInstance().getLoginServiceUrl(), false);
    }
}
