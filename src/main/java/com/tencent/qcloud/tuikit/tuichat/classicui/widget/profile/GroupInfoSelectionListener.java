/*
 * Acts either as a selection-result listener or as a popup input listener for a GroupInfoLayout.
 * The index decides which static handler each callback reaches, and the layout is passed along as
 * the first argument.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile;

import com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;

public final class GroupInfoSelectionListener implements SelectionActivity.OnResultReturnListener, PopupInputCard.OnClickListener {
        public final int index;
        public final GroupInfoLayout layout;

        public GroupInfoSelectionListener(GroupInfoLayout groupInfoLayout, int i) {
            this.index = i;
            this.layout = groupInfoLayout;
        }

        @Override // com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity.OnResultReturnListener
        public void onReturn(Object obj) {
            // onReturn treats only index 0 specially. Every other index, including 1 and 2, sends
            // the selected object to the default handler.
            switch (this.index) {
                case 0:
                    GroupInfoLayout.v(this.layout, obj);
                    return;
                default:
                    GroupInfoLayout.o(this.layout, obj);
                    return;
            }
        }

        @Override // com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard.OnClickListener
        public void onClick(String str) {
            // onClick numbers its cases differently: 1 and 2 have handlers of their own, while 0
            // and any other index share the default. The same instance can therefore route
            // differently in its two callbacks.
            switch (this.index) {
                case 1:
                    GroupInfoLayout.g(this.layout, str);
                    return;
                case 2:
                    GroupInfoLayout.j(this.layout, str);
                    return;
                default:
                    GroupInfoLayout.f(this.layout, str);
                    return;
            }
        }
    }
