/*
 * Routes a URI to a screen: http and https go to the in-app web view, and any other scheme goes to
 * an ACTION_VIEW intent.
 */
package app.link;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.online.common.activity.WebViewActivity;

/** Opens a banner or popup link: web pages in the app's web view, other links in the app that takes them. */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void openLink(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // The scheme match ignores case, so HTTPS also opens in the web view; a URI without a
        // scheme has a null scheme and goes to the intent.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            WebViewActivity.forward(context, uri.toString());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("LinkOpener", "no app for " + uri);
        }
    }
}
