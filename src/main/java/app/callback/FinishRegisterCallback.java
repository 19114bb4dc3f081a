/*
 * Handles two HTTP responses of the finish-registration screen, chosen by mode. Mode 0 puts the
 * first info string into the nickname field. Any other mode parses info[0] as JSON, copies the new
 * profile into the cached UserBean, stores the registration reward, posts a sticky RegisterEvent,
 * opens MainActivity and closes the screen. In either mode a failure only shows the server
 * message.
 */
package app.callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.bean.UserBean;
import com.online.common.event.RegisterEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.FinishRegisterActivity;
import com.online.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

public final class FinishRegisterCallback extends HttpCallback {
    public final int mode;
    public final FinishRegisterActivity activity;

    public FinishRegisterCallback(FinishRegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (mode) {
            case 0:
                if (BaseHttpUtil.isSuccess(code, info)) {
                    activity.nicknameInput.setText(info[0]);
                } else {
                    ToastUtil.show(msg);
                }
                break;
            default:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                } else {
                    JSONObject obj = JSON.parseObject(info[0]);
                    UserBean u = CommonAppConfig.getInstance().getUserBean();
                    FinishRegisterActivity f = activity;
                    // When no user is cached, the profile copy is skipped, but the reward, the
                    // event and the navigation still run.
                    if (u != null) {
                        u.setSex(f.sex);
                        // avatar_thumb fills both the avatar and the avatar thumbnail. The
                        // nickname is read back from the input field, not from the response.
                        u.setAvatar(obj.getString("avatar_thumb"));
                        u.setAvatarThumb(obj.getString("avatar_thumb"));
                        u.setUserNiceName(f.nicknameInput.getText().toString());
                    }
                    CommonAppConfig.getInstance().setRegReward(obj.getInteger("reg_reward"));
                    // The event is posted sticky, so EventBus still delivers it to subscribers
                    // that register after this point.
                    EventBus.getDefault().postSticky(new RegisterEvent());
                    Context pickerContext = FinishRegisterActivity.getPickerContext(f);
                    MainActivity.forward(pickerContext);
                    f.finish();
                }
                break;
        }
    }
}
