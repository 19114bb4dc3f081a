/*
 * Opens the help centre through WebViewActivity.forward, builds the activity from the captured
 * intent and checks the URL its web view loaded. The same URL is then fetched over a real
 * HttpURLConnection to confirm the stub server serves it. A WebViewPageClient on the same activity
 * is fed a copy link and the guide URL to check how it handles each.
 */
package com.online.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import com.online.common.CommonAppConfig;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The web pages (help centre, guide, agreements) and the links they hand back to the app. */
@RunWith(AppTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void helpCentreLoadsTheServersPageAndItsLinksWork() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        WebViewActivity.forward(RuntimeEnvironment.getApplication(), CommonAppConfig.getInstance().getHelpCenterUrl());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, Host.nextStartedActivity()).setup().get();
        String url = shadowOf(web.webView).getLastLoadedUrl();
        // The help URL is loaded with the uid and the current token appended as query parameters.
        assertEquals(CommonAppConfig.getInstance().getHelpCenterUrl() + "?uid=" + uid + "&token=" + CommonAppConfig.getInstance().getToken(), url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        page.disconnect();

        WebViewPageClient client = new WebViewPageClient(web);
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "copy://service@example.com"));
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        String guide = CommonAppConfig.getInstance().getUserGuideUrl();
        // An ordinary page link is loaded into the same web view, so it becomes that view's last
        // loaded URL.
        client.shouldOverrideUrlLoading(web.webView, guide);
        assertEquals(guide, shadowOf(web.webView).getLastLoadedUrl());
    }
}
