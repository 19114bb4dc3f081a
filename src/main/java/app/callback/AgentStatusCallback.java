/*
 * Applies the agent-application status from the server to the apply button of the
 * agent-recruitment screen. On success it reads status_name from the first info element and shows
 * it as the button text. It also switches the button to the bg_no_login_next_step background with
 * black text. On failure it only toasts the server message.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.AgentIntroductionActivity;

/**
 * 获取代理招募状态 onSuccess.
 */
public final class AgentStatusCallback extends HttpCallback {
    public final AgentIntroductionActivity activity;

    public AgentStatusCallback(AgentIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (!BaseHttpUtil.isSuccess(code, info)) {
            ToastUtil.show(msg);
            return;
        }
        JSONObject softInfoObject = JSON.parseObject(info[0]);
        String statusName = softInfoObject.getString("status_name");
        activity.applyButton.setText(statusName);
        activity.applyButton.setBackgroundResource(AppResources.drawable.bg_no_login_next_step);
        activity.applyButton.setTextColor(activity.getResources().getColor(AppResources.color.black));
    }
}
