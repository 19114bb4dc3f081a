/*
 * WebViewClient that runs a JavaScript snippet after each page finishes loading, setting a black
 * background and white text when CommonAppContext reports dark mode. Pages are left as they are
 * otherwise. The script runs on the WebView given to the constructor, not on the view passed to
 * onPageFinished.
 */
package com.online.common.utils;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.online.common.CommonAppContext;

public final class DarkModeWebViewClient extends WebViewClient {
    public final Context context;
    public final WebView webView;

    public DarkModeWebViewClient(WebView view, Context context) {
        super();
        this.context = context;
        this.webView = view;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (CommonAppContext.isDarkMode(context)) {
            webView.evaluateJavascript("document.body.style.backgroundColor = '#000000';" +
                    "document.body.style.color = '#FFFFFF';", null);
        }
    }
}
