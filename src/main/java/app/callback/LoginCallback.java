/*
 * Finishes a verification-code login once the app config has loaded. With a non-null config it
 * stores the config and posts a sticky SummoningVisEvent. It then opens MainActivity if the user
 * has finished registration, or FinishRegisterActivity otherwise, and posts LoginSuccessEvent. A
 * null config leaves everything unchanged.
 */
package app.callback;

import android.content.Context;

import com.online.common.CommonAppConfig;
import com.online.common.bean.ConfigBean;
import com.online.common.bean.UserBean;
import com.online.common.event.LoginSuccessEvent;
import com.online.common.event.SummoningVisEvent;
import com.online.common.interfaces.CommonCallback;
import com.online.main.activity.FinishRegisterActivity;
import com.online.main.activity.MainActivity;
import com.online.main.activity.VerificationCodeActivity;

import org.greenrobot.eventbus.EventBus;

public final class LoginCallback extends CommonCallback<ConfigBean> {
    public final VerificationCodeActivity activity;
    public final UserBean userBean;

    @Override
    public final void callback(ConfigBean config) {
        if (config != null) {
            CommonAppConfig.getInstance().setConfig(config);
            // postSticky keeps the latest SummoningVisEvent for subscribers that register later;
            // LoginSuccessEvent is posted plainly and reaches only current subscribers.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new SummoningVisEvent());
            // isFinishReg comes from the UserBean passed in at construction, not from the config.
            if (this.userBean.isFinishReg()) {
                MainActivity.forward(VerificationCodeActivity.getMainContext(this.activity));
            } else {
                Context context = VerificationCodeActivity.getRegisterContext(this.activity);
                int finishReg = FinishRegisterActivity.defaultIndex;
                com.online.common.utils.UiHelper.startActivity(context, FinishRegisterActivity.class);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginSuccessEvent());
        }
    }

    public LoginCallback(VerificationCodeActivity activity, UserBean bean) {
        this.activity = activity;
        this.userBean = bean;
    }
}
