package com.online.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.utils.ClipboardUtils;
import com.online.common.utils.DpUtil;
import com.online.common.utils.ToastUtil;

/**
 * Shows a web page (extra "url") with a title bar and a progress bar. forward() adds the user's
 * uid and token to the address unless told not to.
 */
public class WebViewActivity extends AbsActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleText;
    public ValueCallback<Uri[]> filePathCallback;

    public static void forward(Context context, String url) {
        forward(context, url, true);
    }

    public static void forward(Context context, String url, boolean addArgs) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (addArgs) {
            url += (url.contains("?") ? "&" : "?") + "uid=" + CommonAppConfig.getInstance().getUid()
                    + "&token=" + CommonAppConfig.getInstance().getToken();
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void main() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        ImageView back = new ImageView(this);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back, new FrameLayout.LayoutParams(DpUtil.dp2px(44), DpUtil.dp2px(44), Gravity.START | Gravity.CENTER_VERTICAL));
        titleText = new TextView(this);
        titleText.setTextSize(17);
        titleText.setSingleLine(true);
        bar.addView(titleText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(48)));
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(2)));
        webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewPageClient(this));
        webView.setWebChromeClient(new WebViewChromeClient(this));
        String url = getIntentStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void copyText(String text) {
        ClipboardUtils.copyText(mContext, text);
        ToastUtil.show(AppResources.string.copy_success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }
}
