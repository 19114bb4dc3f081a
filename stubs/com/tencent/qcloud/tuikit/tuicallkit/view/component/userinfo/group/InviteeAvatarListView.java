// Stand-in for TUICallKit's invitee avatar list: keeps the current call id and the invited user ids.
package com.tencent.qcloud.tuikit.tuicallkit.view.component.userinfo.group;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.LinkedHashSet;

public class InviteeAvatarListView extends LinearLayout {
    public String callId;
    public final LinkedHashSet<String> userIds = new LinkedHashSet<>();

    public InviteeAvatarListView(Context context) {
        super(context);
    }

    public static void a(InviteeAvatarListView view, String currentCallId) {
        view.callId = currentCallId;
    }

    public static void b(InviteeAvatarListView view, LinkedHashSet ids) {
        view.userIds.clear();
        if (ids != null) {
            for (Object id : ids) {
                view.userIds.add(String.valueOf(id));
            }
        }
    }
}
