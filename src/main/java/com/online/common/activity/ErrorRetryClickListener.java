/*
 * Forwards every click on its view to the error activity's onRetryClick, which keeps the retry
 * logic in the activity.
 */
package com.online.common.activity;

import android.view.View;

public final class ErrorRetryClickListener implements View.OnClickListener {

    public final ErrorActivity activity;

    public ErrorRetryClickListener(ErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onRetryClick();
    }
}
