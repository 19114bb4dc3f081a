/*
 * Handles the auth-status reply for WithdrawActivity. On failure it shows the server message as a
 * toast. On success it parses the first info entry into an IsAuthBean, stores it on the activity,
 * and sets the authText label from it.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.WithdrawActivity;
import com.online.main.bean.IsAuthBean;

public final class AuthStatusCallback extends HttpCallback {

    public final WithdrawActivity activity;

    public AuthStatusCallback(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        if (!BaseHttpUtil.isSuccess(code, info)) {
            ToastUtil.show(msg);
            return;
        }
        this.activity.authInfo = (IsAuthBean) JSON.parseObject(info[0]).toJavaObject(IsAuthBean.class);
        WithdrawActivity withdrawActivity = this.activity;
        // Only the exact string "1" shows is_auth; any other value, such as "0", shows no_auth.
        withdrawActivity.authText.setText(WordUtil.getString(withdrawActivity.authInfo.getIsAuth().equals("1") ? AppResources.string.is_auth : AppResources.string.no_auth));
    }
}
