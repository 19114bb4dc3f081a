// Stand-in for TUIChat's classic GroupInfoLayout (TUIKit library UI, not served): one group's
// settings, reached through GroupInfoClickListener, GroupInfoSelectionListener and
// MultiTargetClickListener. Rows that take text open an input (name k -> f, notice t -> g,
// my nickname a -> j); rows that take a choice open a list (join type u -> v, invite type e -> o).
// Clicks: copy id (w), clear chat history (b), quit (r) or dismiss (s) the group, the pin (c),
// do-not-disturb (p), mute-all (h) and save-to-contacts (q) rows. View-only: hide the keyboard (n),
// copy the clicked text (x), back (y).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;

public class GroupInfoLayout extends LinearLayout {
    static final String[] PERMISSIONS = {"Forbid", "Need approval", "Free"};

    public String groupId;
    public String groupName;
    public String notice;
    public String nickname;
    public int joinType;
    public int inviteType;
    public boolean pinned;
    public boolean noDisturb;
    public boolean muteAll;
    public boolean savedToContacts;

    public GroupInfoLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    private String conversationId() {
        return "group_" + groupId;
    }

    private void input(String current, PopupInputCard.OnClickListener listener) {
        EditText edit = new EditText(getContext());
        edit.setText(current);
        new AlertDialog.Builder(getContext()).setView(edit)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onClick(edit.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    private void select(String[] items, int checked, SelectionActivity.OnResultReturnListener listener) {
        new AlertDialog.Builder(getContext()).setSingleChoiceItems(items, checked, (d, which) -> {
            listener.onReturn(which);
            d.dismiss();
        }).show();
    }

    private void quit() {
        V2TIMManager.getInstance().quitGroup(groupId, null);
        V2TIMManager.getConversationManager().deleteConversation(conversationId(), null);
    }

    public static void k(GroupInfoLayout layout, View v) {
        layout.input(layout.groupName, new GroupInfoSelectionListener(layout, 0));
    }

    public static void t(GroupInfoLayout layout, View v) {
        layout.input(layout.notice, new GroupInfoSelectionListener(layout, 1));
    }

    public static void a(GroupInfoLayout layout, View v) {
        layout.input(layout.nickname, new GroupInfoSelectionListener(layout, 2));
    }

    public static void u(GroupInfoLayout layout, View v) {
        layout.select(PERMISSIONS, layout.joinType, new GroupInfoSelectionListener(layout, 0));
    }

    public static void e(GroupInfoLayout layout, View v) {
        layout.select(PERMISSIONS, layout.inviteType, new GroupInfoSelectionListener(layout, 1));
    }

    public static void f(GroupInfoLayout layout, String text) {
        layout.groupName = text;
    }

    public static void g(GroupInfoLayout layout, String text) {
        layout.notice = text;
    }

    public static void j(GroupInfoLayout layout, String text) {
        layout.nickname = text;
    }

    public static void v(GroupInfoLayout layout, Object result) {
        layout.joinType = (Integer) result;
    }

    public static void o(GroupInfoLayout layout, Object result) {
        layout.inviteType = (Integer) result;
    }

    public static void w(GroupInfoLayout layout, View v) {
        ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("groupId", layout.groupId));
    }

    public static void b(GroupInfoLayout layout, View v) {
        V2TIMManager.getConversationManager().deleteConversation(layout.conversationId(), null);
    }

    public static void r(GroupInfoLayout layout, View v) {
        layout.quit();
    }

    public static void s(GroupInfoLayout layout, View v) {
        layout.quit();
        y(v);
    }

    public static void c(GroupInfoLayout layout, View v) {
        layout.pinned = !layout.pinned;
        V2TIMManager.getConversationManager().pinConversation(layout.conversationId(), layout.pinned, null);
    }

    public static void p(GroupInfoLayout layout, View v) {
        layout.noDisturb = !layout.noDisturb;
    }

    public static void h(GroupInfoLayout layout, View v) {
        layout.muteAll = !layout.muteAll;
    }

    public static void q(GroupInfoLayout layout, View v) {
        layout.savedToContacts = !layout.savedToContacts;
    }

    public static void n(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void x(View v) {
        if (v instanceof TextView) {
            ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", ((TextView) v).getText()));
        }
    }

    public static void y(View v) {
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).finish();
        }
    }
}
