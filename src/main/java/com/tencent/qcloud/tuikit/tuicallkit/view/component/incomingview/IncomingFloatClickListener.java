/*
 * One click listener class serves several targets on an IncomingFloatView, with the action type
 * fixed at construction deciding which static handler of that view runs.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingview;

import android.view.View;

public final class IncomingFloatClickListener implements View.OnClickListener {
    public final int actionType;
    public final IncomingFloatView floatView;

    public IncomingFloatClickListener(IncomingFloatView incomingFloatView, int i) {
        this.actionType = i;
        this.floatView = incomingFloatView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionType;
        IncomingFloatView incomingFloatView = this.floatView;
        // Type 0 goes to the primary-button handler, 1 to the secondary-button handler, and any
        // other value, for example 2 or -1, to the general view handler.
        switch (i) {
            case 0:
                IncomingFloatView.onPrimaryButtonClick(incomingFloatView, view);
                return;
            case 1:
                IncomingFloatView.onSecondaryButtonClick(incomingFloatView, view);
                return;
            default:
                IncomingFloatView.onViewClick(incomingFloatView, view);
                return;
        }
    }
}
