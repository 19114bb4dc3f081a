/*
 * Serves two requests of the certification result screen, chosen by mode. Mode 0 shows the server
 * message on failure; otherwise it parses info[0] into SexAuthInfo and hands it to showAuthInfo.
 * Any other mode shows the message only on failure and then closes the activity.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.CertificationResultActivity;
import com.online.main.bean.SexAuthInfo;

public final class CertificationResultCallback extends HttpCallback {
    public final CertificationResultActivity activity;
    public final int mode;

    public CertificationResultCallback(CertificationResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (mode) {
            case 0:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                } else {
                    JSONObject obj = JSON.parseObject(info[0]);
                    SexAuthInfo authInfo = JSON.toJavaObject(obj, SexAuthInfo.class);
                    CertificationResultActivity.showAuthInfo(activity, authInfo);
                }
                return;
            default:
                // Other modes check only the code and finish the screen whether or not the request
                // succeeded.
                if (!BaseHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                }
                activity.finish();
        }
    }
}
