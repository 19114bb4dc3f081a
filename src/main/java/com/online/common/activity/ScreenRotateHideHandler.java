/*
 * Handler callback for the screen-rotate activity. A message with what 0 hides mTopView when it is
 * visible, and other messages change nothing.
 */
package com.online.common.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class ScreenRotateHideHandler implements Handler.Callback {

    public final ScreenRotateActivity activity;

    public ScreenRotateHideHandler(ScreenRotateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            if (activity.mTopView.getVisibility() == View.VISIBLE) {
                activity.mTopView.setVisibility(View.GONE);
            }
        }
        // Returning false lets the owning Handler's own handleMessage run after this callback.
        return false;
    }
}
