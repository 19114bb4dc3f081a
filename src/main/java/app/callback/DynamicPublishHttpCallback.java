/*
 * Handles the server reply to a publish request made from DynamicPublishActivity. Every reply
 * first closes the loading dialog and clears the activity's submitting flag, then one outcome is
 * picked by code. Success broadcasts a DynamicRefreshEvent, toasts and finishes the activity. Code
 * 4001 offers a recharge dialog, code 2001 offers a certification dialog, and anything else just
 * shows the server message.
 */
package app.callback;

import android.view.View;

import com.online.common.AppResources;
import com.online.common.event.DynamicRefreshEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.DynamicPublishActivity;

import org.greenrobot.eventbus.EventBus;

public final class DynamicPublishHttpCallback extends HttpCallback {
    public final DynamicPublishActivity activity;

    public DynamicPublishHttpCallback(DynamicPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // Runs before any branch, so the loading dialog closes and submitting returns to false on
        // every code, letting the user submit again after a rejected reply.
        DynamicPublishActivity publishActivity = activity;
        publishActivity.dismissLoadingDialog();
        publishActivity.submitting = false;

        if (BaseHttpUtil.isSuccess(code)) {
            // Posted before finish, so subscribers can reload their lists while this screen
            // closes.
            EventBus.getDefault().post(new DynamicRefreshEvent());
            ToastUtil.show(msg);
            publishActivity.finish();
        } else if (code == 4001) {
            String content = WordUtil.getString(AppResources.string.insufficient_balance);
            // The dialog has no title and can be cancelled. Its confirm and cancel clicks go to a
            // RechargePromptCallback that is handed this callback.
            DialogUtil.Builder builder = new DialogUtil.Builder(DynamicPublishActivity.getDialogContext(publishActivity))
                    .setCancelable(true).setContent(content).setCancelText(WordUtil.getString(AppResources.string.cancel)).setConfirmText(WordUtil.getString(AppResources.string.recharge))
                    .setTitleShowStatus(View.GONE).setClickCallback(new RechargePromptCallback(this));
            builder.build().show();
        } else if (code == 2001) {
            // Code 2001 builds the same kind of untitled dialog on the auth dialog context, with
            // clicks handled by CertificationPromptCallback.
            String content = WordUtil.getString(AppResources.string.sex_auth_dialog_title);

            DialogUtil.Builder builder = new DialogUtil.Builder(DynamicPublishActivity.getAuthDialogContext(publishActivity))
                    .setCancelable(true).setContent(content).setCancelText(WordUtil.getString(AppResources.string.cancel)).setConfirmText(WordUtil.getString(AppResources.string.go_to_certify))
                    .setTitleShowStatus(View.GONE).setClickCallback(new CertificationPromptCallback());
            builder.build().show();
        } else {
            // Any other failing code only toasts the server message and leaves the activity open
            // with its input intact.
            ToastUtil.show(msg);
        }

    }
}
