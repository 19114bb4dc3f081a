/*
 * Code-entry step of login. `main()` reads the login input and type from the intent (defaulting to
 * ""), forces a white background in dark mode, and attaches the code-change listener. It then
 * focuses the input, queues a delayed follow-up 200 ms later, and wires the resend countdown
 * button. `handleLoginResponse` saves the returned uid, token, sex, IM signature and user, then
 * fetches app config with `LoginCallback`. Failures show the error as a toast. A
 * `LoginSuccessEvent` received over EventBus closes the screen, and `onDestroy` stops the
 * countdown, unregisters from the bus and cancels the `UserLogin` request.
 */
package com.online.main.activity;

import android.content.Context;

import app.ui.click.SwitchClickListener;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.activity.AbsActivity;
import com.online.common.bean.UserBean;
import com.online.common.custom.CountDownButton;
import com.online.common.event.LoginSuccessEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.CommonHttpUtil;
import com.online.common.utils.IntentUtils;
import com.online.common.utils.SpUtil;
import com.online.common.utils.ToastUtil;
import com.online.main.R;

import app.callback.LoginCallback;
import app.callback.HolderWrapper;
import app.callback.DispatchRunnable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationCodeActivity extends AbsActivity {
    public LinearLayout rootLayout; // 跟布局
    public MNPasswordEditText codeInput; //验证码输入框
    public CountDownButton countDownButton; // 验证码入口
    /**
     * Login text taken from the intent extra, "" when absent.
     */
    public String loginInput;
    public String loginType;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public final boolean isRegisterEventBus() {
        // Needed so this activity receives the `LoginSuccessEvent` handled below.
        return true;
    }

    @Override
    public final void main() {
        super.main();
        loginInput = IntentUtils.getStringExtra(getIntent(), "login_input", "");
        loginType = IntentUtils.getStringExtra(getIntent(), "type", "");
        codeInput = findViewById(R.id.et_verification_code);
        rootLayout = findViewById(R.id.root_layout);
        // Dark mode would otherwise give this screen a dark background, so it is set to white.
        if (CommonAppContext.isDarkMode(mContext)){
            rootLayout.setBackground(new ColorDrawable(mContext.getResources().getColor(AppResources.color.white)));
        }
        codeInput.setOnTextChangeListener(new HolderWrapper(this));

        View input = codeInput;
        input.requestFocus();
        // Runs 200 ms after the input gains focus, with the input view passed to the task.
        input.postDelayed(new DispatchRunnable(1, this, input), 200);
        countDownButton = findViewById(R.id.cdb_re_code);
        countDownButton.setOnClickListener(new SwitchClickListener(13, this));
    }

    @Override
    public final void onDestroy() {
        if (countDownButton != null) {
            // Stopped here so the resend timer does not keep running after the screen is gone.
            countDownButton.cancelCountDown();
        }
        unregisterEventBus(this);
        // 取消请求
        BaseHttpUtil.cancel("UserLogin");
        super.onDestroy();
    }

    /**
     * Success is decided by `BaseHttpUtil.isSuccess` on the code and data. Only `data[0]` is
     * parsed, both into a `UserBean` and for the raw `id`, `token` and `usersig` fields.
     */
    public static void handleLoginResponse(VerificationCodeActivity activity, int code, String error, String[] data) {
        if (BaseHttpUtil.isSuccess(code, data)) {
            JSONObject obj = JSON.parseObject(data[0]);
            UserBean u = JSON.toJavaObject(obj, UserBean.class);
            String uid = obj.getString("id");
            String token = obj.getString("token");
            // Sex is stored as its string form, for example 2 becomes "2", next to the uid and
            // token.
            CommonAppConfig.getInstance().setLoginInfo(uid, token, String.valueOf(u.getSex()), true);
            String imUserSign = obj.getString("usersig");
            SpUtil.getInstance().setStringValue("txImUserSign", imUserSign);
            CommonAppConfig.getInstance().setUserBean(u);
            // Config is fetched only after the login state has been saved.
            CommonHttpUtil.getConfig(new LoginCallback(activity, u));
        } else {
            ToastUtil.show(error);
        }
    }

    /**
     * Delivered on the main thread, so `finish()` is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent e) {
        finish();
    }

    /**
     * Static accessors giving helper classes this activity's context.
     */
    public static Context getMainContext(VerificationCodeActivity o) {
        return o.mContext;
    }

    public static Context getRegisterContext(VerificationCodeActivity o) {
        return o.mContext;
    }

    public static Context keyboardContext(VerificationCodeActivity o) {
        return o.mContext;
    }
}
