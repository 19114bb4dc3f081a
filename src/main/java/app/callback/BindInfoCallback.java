/*
 * Handles the server reply to a mobile or email binding request made from the certification
 * screen. Both branches show the message as a toast. On success they store the bound value in the
 * activity intent and in the shared user bean, show a reward dialog when the reply carries data,
 * and reload the screen's refresh view.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.MyCertificationActivity;
import com.online.main.bean.ProfileAwardBean;

public final class BindInfoCallback extends HttpCallback {
    public final String value;
    public final MyCertificationActivity activity;
    // 0: mobile binding, otherwise: email binding
    public final int mode;

    public BindInfoCallback(MyCertificationActivity activity, String value, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (mode) {
            case 0 -> {
                ToastUtil.show(msg);
                if (BaseHttpUtil.isSuccess(code)) {
                    activity.getIntent().putExtra("mobile", value);
                    CommonAppConfig.getInstance().getUserBean().setMobile(value);
                    // An empty info array means there is no award, so the dialog is skipped.
                    // Otherwise only the first element is parsed as the award.
                    if (info.length != 0) {
                        final ProfileAwardBean profileAwardBean = JSON.parseObject(info[0]).toJavaObject(ProfileAwardBean.class);
                        DialogUtil.showRedDialog(MyCertificationActivity.fetchContext(activity), profileAwardBean.getName(), String.valueOf(profileAwardBean.getAmount()));
                    }
                    // Runs only on a successful code, after the new value has been stored in the
                    // intent and the user bean.
                    activity.refreshView.initData();
                }
            }
            default -> {
                ToastUtil.show(msg);
                if (BaseHttpUtil.isSuccess(code)) {
                    // The email branch stores the value under the "user_email" extra key, where
                    // the mobile branch uses "mobile".
                    activity.getIntent().putExtra("user_email", value);
                    CommonAppConfig.getInstance().getUserBean().setUserEmail(value);
                    if (info.length != 0) {
                        final ProfileAwardBean profileAwardBean = JSON.parseObject(info[0]).toJavaObject(ProfileAwardBean.class);
                        DialogUtil.showRedDialog(MyCertificationActivity.lookupContext(activity), profileAwardBean.getName(), String.valueOf(profileAwardBean.getAmount()));
                    }
                    activity.refreshView.initData();
                }
            }
        }
    }
}
