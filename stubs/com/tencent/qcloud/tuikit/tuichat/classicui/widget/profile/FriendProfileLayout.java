// Stand-in for TUIChat's classic FriendProfileLayout (TUIKit library UI, not served): one friend's
// profile and its actions, reached through FriendProfileClickListener/CheckedListener and
// MultiTargetClickListener. Clicks: copy id (a), audio call (b), video call (c), clear chat
// history (d), add friend (f), delete friend (h), accept (i) or refuse (j) the friend request,
// remark row (l), the pin (m) and blacklist (o) rows, remark reset (p). Switches: pin (e),
// do-not-disturb (n), blacklist (k). View-only: back (q), hide the keyboard (g).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

public class FriendProfileLayout extends LinearLayout {
    public String userId;
    public String remark;
    public boolean friend;
    public boolean requestPending;
    public boolean pinned;
    public boolean noDisturb;
    public boolean blocked;

    public FriendProfileLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    private String conversationId() {
        return "c2c_" + userId;
    }

    private void setPinned(boolean pin) {
        pinned = pin;
        V2TIMManager.getConversationManager().pinConversation(conversationId(), pin, null);
    }

    public static void a(FriendProfileLayout layout, View v) {
        ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("userId", layout.userId));
    }

    public static void b(FriendProfileLayout layout, View v) {
        TUICallKit.createInstance(v.getContext()).call(layout.userId, TUICallDefine.MediaType.Audio, null, null);
    }

    public static void c(FriendProfileLayout layout, View v) {
        TUICallKit.createInstance(v.getContext()).call(layout.userId, TUICallDefine.MediaType.Video, null, null);
    }

    public static void d(FriendProfileLayout layout, View v) {
        V2TIMManager.getConversationManager().deleteConversation(layout.conversationId(), null);
    }

    /**
     * This only sets the flag, whereas TUIChat sends a friend request through the IM SDK.
     */
    public static void f(FriendProfileLayout layout, View v) {
        layout.friend = true;
    }

    /**
     * TUIChat removes the friend through the IM SDK, while here only the flag changes and the chat
     * is deleted.
     */
    public static void h(FriendProfileLayout layout, View v) {
        layout.friend = false;
        V2TIMManager.getConversationManager().deleteConversation(layout.conversationId(), null);
    }

    /**
     * Accept here and refuse (j) only change flags, whereas TUIChat answers the friend application
     * through the IM SDK.
     */
    public static void i(FriendProfileLayout layout, View v) {
        layout.requestPending = false;
        layout.friend = true;
    }

    public static void j(FriendProfileLayout layout, View v) {
        layout.requestPending = false;
    }

    public static void l(FriendProfileLayout layout, View v) {
        EditText input = new EditText(v.getContext());
        input.setText(layout.remark);
        new AlertDialog.Builder(v.getContext()).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> layout.remark = input.getText().toString())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void m(FriendProfileLayout layout, View v) {
        layout.setPinned(!layout.pinned);
    }

    /**
     * This and k only set the flag, whereas TUIChat adds or removes the user on the IM blacklist.
     */
    public static void o(FriendProfileLayout layout, View v) {
        layout.blocked = !layout.blocked;
    }

    public static void p(FriendProfileLayout layout, View v) {
        layout.remark = null;
    }

    public static void e(FriendProfileLayout layout, CompoundButton button, boolean checked) {
        layout.setPinned(checked);
    }

    public static void n(FriendProfileLayout layout, CompoundButton button, boolean checked) {
        layout.noDisturb = checked;
    }

    public static void k(FriendProfileLayout layout, CompoundButton button, boolean checked) {
        layout.blocked = checked;
    }

    public static void q(View v) {
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).finish();
        }
    }

    public static void g(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
