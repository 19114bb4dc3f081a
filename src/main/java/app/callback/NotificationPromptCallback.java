/*
 * Handles confirmation of the notification prompt in the chat screen. It sets the
 * "bannerNotification" preference to true and opens notification settings for the "badge_channel"
 * channel; the dialog text passed in is not used.
 */
package app.callback;

import android.app.Dialog;

import com.online.common.utils.DialogUtil;
import com.online.common.utils.NotificationSettingsHelper;
import com.online.common.utils.SpUtil;
import com.online.main.activity.TUIC2CChatActivity;

public final class NotificationPromptCallback implements DialogUtil.SimpleCallback {
    public final TUIC2CChatActivity activity;

    public NotificationPromptCallback(TUIC2CChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        SpUtil.getInstance().setBooleanValue("bannerNotification", true);
        NotificationSettingsHelper.openNotificationSettings(
                activity,
                "badge_channel"
        );
    }
}
