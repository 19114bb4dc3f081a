/*
 * Passes check-state changes either to a GroupInfoLayout or to a Chip, depending on the index. The
 * stored view is therefore kept as a plain View and cast only when a change arrives.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class GroupInfoOrChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public final int index;
        /**
         * The view's real type must match the index. Indexes 0 and 1 cast it to GroupInfoLayout
         * and any other index casts it to Chip, so a mismatch throws ClassCastException on the
         * first change.
         */
        public final View view;

        public GroupInfoOrChipCheckedListener(View view, int i) {
            this.index = i;
            this.view = view;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            switch (this.index) {
                case 0:
                    GroupInfoLayout.l((GroupInfoLayout) this.view, compoundButton, z);
                    return;
                case 1:
                    GroupInfoLayout.i((GroupInfoLayout) this.view, compoundButton, z);
                    return;
                default:
                    Chip.a((Chip) this.view, compoundButton, z);
                    return;
            }
        }
    }
