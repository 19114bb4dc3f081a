/*
 * Handles the cancel action of the settings logout dialog by posting a LogoutEvent with an empty
 * string on the default EventBus, leaving the logout work to its subscribers; confirming does
 * nothing.
 */
package app.callback;

import android.app.Dialog;

import com.online.common.event.LogoutEvent;
import com.online.common.utils.DialogUtil;
import com.online.main.activity.SettingActivity;

import org.greenrobot.eventbus.EventBus;

public final class LogoutDialogCallback implements DialogUtil.ConfirmCancelCallback {

    public final SettingActivity activity;

    public LogoutDialogCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
        int value = SettingActivity.zeroValue;
        EventBus.getDefault().post(new LogoutEvent(""));
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String str) {
    }
}
