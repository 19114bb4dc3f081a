/*
 * Dialog callback that closes the DynamicPublishActivity it was built with when the user confirms;
 * the dialog and its content string are not used.
 */
package app.callback;

import android.app.Dialog;

import com.online.common.utils.DialogUtil;
import com.online.main.activity.DynamicPublishActivity;

public final class FinishActivityCallback implements DialogUtil.SimpleCallback {
    public final DynamicPublishActivity activity;

    public FinishActivityCallback(DynamicPublishActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        activity.finish();
    }
}
