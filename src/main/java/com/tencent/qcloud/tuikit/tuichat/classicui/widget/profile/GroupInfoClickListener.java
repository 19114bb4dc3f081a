/*
 * Sends a View click to one of thirteen static GroupInfoLayout handlers. The index stored at
 * construction decides which one. The listener holds only the layout and the index, and passes the
 * clicked view through without reading it.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile;

import android.view.View;

public final class GroupInfoClickListener implements View.OnClickListener {
        /**
         * Indexes 0 through 11 each select a distinct handler, and any value outside that range
         * shares the default handler.
         */
        public final int index;
        public final GroupInfoLayout layout;

        /**
         * The same layout instance given here becomes the first argument of every handler call
         * this listener makes.
         */
        public GroupInfoClickListener(GroupInfoLayout groupInfoLayout, int i) {
            this.index = i;
            this.layout = groupInfoLayout;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Exactly one handler runs per click, because every case returns at once. For example,
            // index 12 and index 99 both reach the default.
            switch (this.index) {
                case 0:
                    GroupInfoLayout.k(this.layout, view);
                    return;
                case 1:
                    GroupInfoLayout.t(this.layout, view);
                    return;
                case 2:
                    GroupInfoLayout.a(this.layout, view);
                    return;
                case 3:
                    GroupInfoLayout.u(this.layout, view);
                    return;
                case 4:
                    GroupInfoLayout.e(this.layout, view);
                    return;
                case 5:
                    GroupInfoLayout.w(this.layout, view);
                    return;
                case 6:
                    GroupInfoLayout.b(this.layout, view);
                    return;
                case 7:
                    GroupInfoLayout.r(this.layout, view);
                    return;
                case 8:
                    GroupInfoLayout.c(this.layout, view);
                    return;
                case 9:
                    GroupInfoLayout.p(this.layout, view);
                    return;
                case 10:
                    GroupInfoLayout.h(this.layout, view);
                    return;
                case 11:
                    GroupInfoLayout.s(this.layout, view);
                    return;
                default:
                    GroupInfoLayout.q(this.layout, view);
                    return;
            }
        }
    }
