/*
 * Passes a CompoundButton check change on to one of three static handlers of FriendProfileLayout.
 * The index given at construction picks the handler, so one listener type serves several buttons,
 * with one instance per index.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile;

import android.widget.CompoundButton;

public final class FriendProfileCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public final int index;
        public final FriendProfileLayout layout;

        public FriendProfileCheckedListener(FriendProfileLayout friendProfileLayout, int i) {
            this.index = i;
            this.layout = friendProfileLayout;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            // Indexes 0 and 1 have handlers of their own. Any other value, negative ones included,
            // falls to the default branch. The button and its new checked state are passed on
            // unchanged.
            switch (this.index) {
                case 0:
                    FriendProfileLayout.e(this.layout, compoundButton, z);
                    return;
                case 1:
                    FriendProfileLayout.n(this.layout, compoundButton, z);
                    return;
                default:
                    FriendProfileLayout.k(this.layout, compoundButton, z);
                    return;
            }
        }
    }
