/*
 * One click listener class that routes a click to one of 26 static handlers, chosen by the kind
 * given at construction. The handlers sit in app dialog, call and chat UI classes. Each handler
 * receives only the clicked view. Since kind is the only state, one instance per kind can serve
 * several views.
 */
package com.online.common.utils;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.extensions.recents.RecentCallsFragment;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatview.FloatWindowService;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioAndVideoCalleeWaitingView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioCallerWaitingAndAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerWaitingView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile.FriendProfileLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile.GroupInfoLayout;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * kind must match the intended target at the construction site. Negative values and values
     * above 24 all reach the default branch.
     */
    public MultiTargetClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to DialogUtil.onExitAppClick, and 1 and 2 go to the recent-calls fragment
        // and the float window service. Kinds 3 to 14 go to call views and 15 to 20 to classic-UI
        // chat and profile widgets. Kind 21 and up go to minimalist-UI profile widgets.
        switch(this.kind) {
            case 0:
                DialogUtil.onExitAppClick(view);
                break;
            case 1:
                RecentCallsFragment.f(view);
                break;
            case 2:
                // The handler is reached through the class's Companion member rather than being a
                // static method of FloatWindowService itself.
                FloatWindowService.Companion.a(view);
                break;
            case 3:
                AudioAndVideoCalleeWaitingView.a(view);
                break;
            case 4:
                AudioAndVideoCalleeWaitingView.b(view);
                break;
            case 5:
                AudioCallerWaitingAndAcceptedView.c(view);
                break;
            case 6:
                AudioCallerWaitingAndAcceptedView.e(view);
                break;
            case 7:
                VideoCallerAndCalleeAcceptedView.a(view);
                break;
            case 8:
                VideoCallerAndCalleeAcceptedView.k(view);
                break;
            case 9:
                VideoCallerAndCalleeAcceptedView.d(view);
                break;
            case 10:
                VideoCallerAndCalleeAcceptedView.b(view);
                break;
            case 11:
                VideoCallerAndCalleeAcceptedView.i(view);
                break;
            case 12:
                VideoCallerWaitingView.c(view);
                break;
            case 13:
                VideoCallerWaitingView.d(view);
                break;
            case 14:
                VideoCallerWaitingView.e(view);
                break;
            case 15:
                ChatView.c(view);
                break;
            case 16:
                FriendProfileLayout.q(view);
                break;
            case 17:
                FriendProfileLayout.g(view);
                break;
            case 18:
                GroupInfoLayout.n(view);
                break;
            case 19:
                GroupInfoLayout.x(view);
                break;
            case 20:
                GroupInfoLayout.y(view);
                break;
            case 21:
                // Fully qualified names keep these minimalist-UI FriendProfileLayout and
                // GroupInfoLayout classes apart from the classic-UI classes of the same simple
                // names imported above.
                com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.profile.FriendProfileLayout.c(view);
                break;
            case 22:
                com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.profile.FriendProfileLayout.n(view);
                break;
            case 23:
                com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.profile.GroupInfoLayout.l(view);
                break;
            case 24:
                com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.profile.GroupInfoLayout.g(view);
                break;
            default:
                // Also reached by any unlisted kind, so a wrong kind triggers this handler instead
                // of failing.
                com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.profile.GroupInfoLayout.x(view);
        }

    }
}
