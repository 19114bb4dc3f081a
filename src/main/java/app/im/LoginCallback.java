/*
 * Handles the result of logging in to the IM service and keeps TxImMessageUtil's login flag in
 * step with it. On success it enables call-kit features, marks the login, refreshes the unread
 * total and pushes the current user's nickname and avatar to the call kit. It then takes the group
 * ID from the app config and joins that group when the ID is non-empty.
 */
package app.im;

import android.text.TextUtils;

import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.bean.ConfigBean;
import com.online.common.utils.DebugLog;
import com.online.im.utils.ReadCountChangedUtil;
import com.online.im.utils.TxImMessageUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

import app.device.DeviceCallbacks;

public final class LoginCallback extends TUICallback {
    public final TxImMessageUtil txImMessageUtil;

    public LoginCallback(TxImMessageUtil txImMessageUtil) {
        super();
        this.txImMessageUtil = txImMessageUtil;
    }

    @Override
    public final void onError(int code, String desc) {
        com.online.common.utils.LogHelper.logError(code, "登录失败---code-->", "---desc-->", desc, "腾讯IM");
        // Clearing the flag on failure keeps a failed attempt from being counted as a live
        // session.
        TxImMessageUtil.setLoginIM(txImMessageUtil, false);
    }

    @Override
    public final void onSuccess() {
        TUICallKit.createInstance(CommonAppContext.getInstance()).enableFloatWindow(true);
        TUICallKit.createInstance(CommonAppContext.getInstance()).enableVirtualBackground(true);
        TUICallKit.createInstance(CommonAppContext.getInstance()).enableIncomingBanner(true);
        DebugLog.e("腾讯IM", "登录成功----->");
        // The flag is set before the unread count is requested.
        TxImMessageUtil.setLoginIM(txImMessageUtil, true);
        ReadCountChangedUtil.getAllUnreadCount();
        ConfigBean mConfig = CommonAppConfig.getInstance().getConfig();
        // Self info is sent only when a user bean is present, and its result is discarded through
        // a callback that does nothing.
        if (CommonAppConfig.getInstance().getUserBean() != null) {
            TUICallKit
                    .createInstance(CommonAppContext.getInstance())
                    .setSelfInfo(
                            CommonAppConfig.getInstance().getUserBean().getUserNiceName(),
                            CommonAppConfig.getInstance().getUserBean().getAvatar(),
                            new NoOpCallback());
        }
        // Without a config the group ID is not overwritten, so any value stored earlier is still
        // used for the join below.
        if (mConfig != null) {
            TxImMessageUtil.setGroupId(txImMessageUtil, mConfig.getTxImGroupId());
        }

        // The join is skipped when the group ID is null or empty.
        if (!TextUtils.isEmpty(TxImMessageUtil.getGroupId(txImMessageUtil))) {
            DebugLog.e("腾讯IM", "群组ID------> " + TxImMessageUtil.getGroupId(txImMessageUtil));
            V2TIMManager.getInstance().joinGroup(TxImMessageUtil.getGroupId(txImMessageUtil), "login", new DeviceCallbacks(11));
        }
    }
}
