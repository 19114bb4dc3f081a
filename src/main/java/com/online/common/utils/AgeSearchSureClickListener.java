/*
 * Confirms an age selection by reading index 0 of two shared one-element arrays at click time, so
 * it reports whatever values were written there last.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

public final class AgeSearchSureClickListener implements View.OnClickListener {
    public final DialogUtil.SelectAgeCancelCallback callback;
    public final Dialog dialog;
    public final int[] firstValue;
    public final int[] secondValue;

    public AgeSearchSureClickListener(final DialogUtil.SelectAgeCancelCallback callback, Dialog dialog, final int[] firstValue, final int[] secondValue) {
        this.callback = callback;
        this.dialog = dialog;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onClick(View v) {
        // Values are passed as decimal strings: arrays holding 18 and 35 give "18" and "35". The
        // dialog is handed over before it is dismissed.
        callback.selectAgeClick(dialog, String.valueOf(firstValue[0]), String.valueOf(secondValue[0]));
        dialog.dismiss();
    }
}
