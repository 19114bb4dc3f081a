/*
 * Handles two server responses of the summoning screen, chosen by mode. Mode 0 stores the parsed
 * summon details on the activity.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.SummoningActivity;
import com.online.main.bean.SummonBean;

public final class SummoningCallback extends HttpCallback {
    public final int mode;
    public final SummoningActivity activity;

    public SummoningCallback(SummoningActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (mode) {
            case 0:
                // Loads the summon details; closes the screen on failure
                if (BaseHttpUtil.isSuccess(code, info)) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    activity.summonBean = JSON.toJavaObject(obj, SummonBean.class);
                } else {
                    ToastUtil.show(msg);
                    activity.finish();
                }
                break;
            default:
                // Any other mode closes the screen whether or not the request succeeded. Only a
                // failure also shows the server message, and here success is judged by the code
                // alone.
                if (!BaseHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                }
                activity.finish();
                break;
        }
    }
}
