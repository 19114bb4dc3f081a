/*
 * WebViewClient for WebViewActivity. After each page load it copies the page title to the activity
 * and, in dark mode, injects script that gives the page a black background and white text. Every
 * navigation is intercepted: certain schemes trigger copying or open an external payment app, and
 * other URLs load inside the same WebView.
 */
package com.online.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.online.common.CommonAppContext;
import com.online.common.AppResources;
import com.online.common.utils.DebugLog;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;

public final class WebViewPageClient extends WebViewClient {

    public final WebViewActivity activity;

    public WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.setTitle(view.getTitle());
        if(CommonAppContext.isDarkMode(activity.mContext)){//夜间模式需要
            activity.webView.evaluateJavascript("document.body.style.backgroundColor = '#000000';" +
                    "document.body.style.color = '#FFFFFF';", null);
        }
    }


    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, final String url) {
        DebugLog.e("H5-------->" + url);
        if (url.startsWith("copy://")) {
            String copyStr = url.substring(7);
            if (!TextUtils.isEmpty(copyStr)) {
                activity.copyText(copyStr);
            }
        } else if (url.startsWith("shareagent://")) {
            String s = url.substring(13);
            if (!TextUtils.isEmpty(s)) {
                activity.getClass();
            }
        } else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {//打开支付宝
            try {
                // The URL is handed to the system as ACTION_VIEW. If no app can handle it,
                // startActivity throws and the catch shows a toast instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.mContext.startActivity(intent);
            } catch (Exception e) {
                ToastUtil.show(WordUtil.getString(AppResources.string.no_alpay_ali));
            }
        } else {
            // Loading the URL here and returning true keeps ordinary links inside this WebView
            // instead of opening a browser.
            view.loadUrl(url);
        }
        return true;

    }
}
