/*
 * Installs a DarkModeWebViewClient, built from the view and a context, as the WebView's client.
 */
package com.online.common.utils;

import android.content.Context;
import android.webkit.WebView;

public class WebViewBlackUtil {

    // 为WebView设置深色模式
    public static void setBlack(WebView webView, Context appContext) {
        // Any client that was set earlier is replaced.
        webView.setWebViewClient(new DarkModeWebViewClient(webView, appContext));
    }
}
