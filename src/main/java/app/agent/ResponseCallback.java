/*
 * Handles two HTTP replies for the publish page, chosen by the mode set at construction. Mode 0
 * parses the first data element as AuthInfo, stores its sex-auth status on the current user and
 * notifies the host. Any other mode treats the first element as an unread count and shows it in
 * the host's badge.
 */
package app.agent;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.BadgeUtil;
import com.online.common.utils.ToastUtil;
import com.online.main.bean.AuthInfo;

public final class ResponseCallback extends HttpCallback {
    public final PublishPageFragment host;
    public final int mode;

    public ResponseCallback(PublishPageFragment publishPageFragment, int i) {
        this.mode = i;
        this.host = publishPageFragment;
    }

    @Override
    public final void onSuccess(int i, String str, String[] strArr) {
        switch (mode) {
            case 0:
                // In mode 0 a failed reply shows the server message as a toast; in other modes a
                // failure is silently ignored.
                if (!BaseHttpUtil.isSuccess(i, strArr)) {
                    ToastUtil.show(str);
                    return;
                }
                AuthInfo authInfo = JSON.parseObject(strArr[0]).toJavaObject(AuthInfo.class);
                CommonAppConfig.getInstance().getUserBean().setIsSexAuth(authInfo.getSexAuthStatus());
                host.onAuthChecked();
                return;
            default:
                if (BaseHttpUtil.isSuccess(i, strArr)) {
                    String str2 = strArr[0];
                    host.unreadCountText.setText(str2);
                    // For example, "12" shows the badge view with text 12 and passes 12 to the
                    // launcher badge, while "0" hides the view and skips the notification.
                    host.unreadCountView.setVisibility("0".equals(str2) ? View.GONE : View.VISIBLE);
                    if (!"0".equals(strArr[0])) {
                        BadgeUtil.showNotification(PublishPageFragment.getBadgeContext(host).getApplicationContext(), Integer.parseInt(strArr[0]));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
