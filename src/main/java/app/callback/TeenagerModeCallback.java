/*
 * Handles the server reply to turning teenager mode on or off from the code entry screen. On
 * failure the message is shown as a toast and the screen stays open. On success the shared
 * config's teenager status is updated, the next screen is opened and this activity finishes.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;

import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.MainActivity;
import com.online.main.activity.TeenagerModelActivity;
import com.online.main.activity.TeenagerModelCodeActivity;

public final class TeenagerModeCallback extends HttpCallback {
    public final TeenagerModelCodeActivity activity;
    // 0: enable teenager mode, otherwise: disable it
    public final int value;
    public TeenagerModeCallback(TeenagerModelCodeActivity activity, int value) {
        this.value = value;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (value) {
            case 0 -> {
                if (!BaseHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                } else {
                    // Enabling shows the message, opens the teenager mode screen and sets status 1
                    // before finishing.
                    ToastUtil.show(msg);
                    Context context = TeenagerModelCodeActivity.getActivityContext(activity);
                    context.startActivity(new Intent(context, TeenagerModelActivity.class));
                    CommonAppConfig.getInstance().getConfig().setTeenagerStatus(1);
                    activity.finish();
                }
            }
            default -> {
                if (!BaseHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                } else {
                    // Disabling sets status 0 and returns to the main screen, without a success
                    // toast.
                    CommonAppConfig.getInstance().getConfig().setTeenagerStatus(0);
                    MainActivity.forward(TeenagerModelCodeActivity.getActivityContext2(activity));
                    activity.finish();
                }
            }
        }
    }
}
