// Stand-in for TUIChat's minimalist FriendProfileLayout (TUIKit library UI, not served): only its
// view-only click handlers are reached, back (c) and copy the clicked text (n).
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.profile;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class FriendProfileLayout {
    public static void c(View v) {
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).finish();
        }
    }

    public static void n(View v) {
        if (v instanceof TextView) {
            ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", ((TextView) v).getText()));
        }
    }
}
