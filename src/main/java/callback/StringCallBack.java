/*
 * Handles the signed-in user's info reply. A successful reply is saved, parsed, made the current
 * user and then handed to the optional callback; a failed one shows its message.
 */
package callback;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.bean.UserBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.SpUtil;
import com.online.common.utils.ToastUtil;

/**
 * Takes the signed-in user's base info (kind 1, AppApi.getBaseInfo): the raw info[0] is saved
 * under "userInfo", the parsed user becomes the current one and is handed to the callback.
 */
public final class StringCallBack extends HttpCallback {
    public final CommonCallback callback;
    public final int kind;

    public StringCallBack(CommonCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (!BaseHttpUtil.isSuccess(code, info)) {
            ToastUtil.show(msg);
            return;
        }
        // The raw text is saved before parsing, so it is stored even if parsing then throws.
        SpUtil.getInstance().setStringValue("userInfo", info[0]);
        UserBean userBean = JSON.toJavaObject(JSON.parseObject(info[0]), UserBean.class);
        // The user is set in CommonAppConfig before the callback runs, so the callback already
        // sees it.
        CommonAppConfig.getInstance().setUserBean(userBean);
        if (callback != null) {
            callback.callback(userBean);
        }
    }
}
