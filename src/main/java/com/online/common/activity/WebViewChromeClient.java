/*
 * WebChromeClient for WebViewActivity. It drives the activity's progress bar from the page's load
 * progress and opens the system file chooser when a page asks for files.
 */
package com.online.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebViewChromeClient extends WebChromeClient {

    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // When progress reaches 100, the bar is hidden instead of being set.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setProgress(newProgress);
        }
    }
    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The callback is stored on the activity and the chooser starts with request code 200.
        // Returning true tells the WebView the request is handled, so the stored callback must
        // later receive the chosen URIs or null.
        activity.filePathCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        activity.startActivityForResult(intent, 200);
        return true;
    }

}
