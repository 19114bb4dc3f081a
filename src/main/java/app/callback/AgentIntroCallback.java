/*
 * Handles two agent-recruitment requests, chosen by mode. Mode 0 parses the first info element
 * into an AgentIntroductionBean, stores it on the activity and then calls bindAgentInfo, so the
 * bean has to be set before binding runs. Any other mode reads status_name from the first info
 * element and puts it on the apply button. On failure both modes toast the server message and
 * leave the activity unchanged.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.CommonHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.AgentIntroductionActivity;
import com.online.main.bean.AgentIntroductionBean;

/**
 * 代理招募接口 onSuccess.
 */
public final class AgentIntroCallback extends HttpCallback {
    public final AgentIntroductionActivity activity;
    /**
     * 0 selects the agent-info response; any other value selects the status-text response.
     */
    public final int mode;

    public AgentIntroCallback(AgentIntroductionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (mode) {
            case 0:
                if (!CommonHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                AgentIntroductionBean agentInfo = JSON.parseObject(info[0]).toJavaObject(AgentIntroductionBean.class);
                activity.agentInfo = agentInfo;
                AgentIntroductionActivity.bindAgentInfo(activity);
                break;
            default:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                JSONObject softInfoObject = JSON.parseObject(info[0]);
                String statusName = softInfoObject.getString("status_name");
                activity.applyButton.setText(statusName);
                break;
        }
    }
}
