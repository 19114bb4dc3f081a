/*
 * Sends a View click to one of twelve static FriendProfileLayout handlers, picked by an index
 * fixed when the listener is built. Each instance keeps its layout and index and passes the
 * clicked view on without reading it.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile;

import android.view.View;

public final class FriendProfileClickListener implements View.OnClickListener {
        /**
         * The index is fixed for each instance. Values 0 through 10 each map to their own handler,
         * and every other value reaches the default one.
         */
        public final int index;
        public final FriendProfileLayout layout;

        /**
         * The layout is held by reference and passed as the first argument to whichever handler
         * runs.
         */
        public FriendProfileClickListener(FriendProfileLayout friendProfileLayout, int i) {
            this.index = i;
            this.layout = friendProfileLayout;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Each branch returns right after its call, so exactly one handler runs per click. For
            // example, an index of 11, 12 or -1 all end in the default branch.
            switch (this.index) {
                case 0:
                    FriendProfileLayout.b(this.layout, view);
                    return;
                case 1:
                    FriendProfileLayout.f(this.layout, view);
                    return;
                case 2:
                    FriendProfileLayout.h(this.layout, view);
                    return;
                case 3:
                    FriendProfileLayout.p(this.layout, view);
                    return;
                case 4:
                    FriendProfileLayout.a(this.layout, view);
                    return;
                case 5:
                    FriendProfileLayout.c(this.layout, view);
                    return;
                case 6:
                    FriendProfileLayout.d(this.layout, view);
                    return;
                case 7:
                    FriendProfileLayout.o(this.layout, view);
                    return;
                case 8:
                    FriendProfileLayout.i(this.layout, view);
                    return;
                case 9:
                    FriendProfileLayout.j(this.layout, view);
                    return;
                case 10:
                    FriendProfileLayout.l(this.layout, view);
                    return;
                default:
                    FriendProfileLayout.m(this.layout, view);
                    return;
            }
        }
    }
