/*
 * Handles the result of logging out of the IM service. On success it clears both the login flag
 * and TxImMessageUtil's initialised state, and on failure it only logs, leaving both untouched.
 */
package app.im;

import com.online.common.utils.DebugLog;
import com.online.im.utils.TxImMessageUtil;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public final class LogoutCallback extends TUICallback {
    public final TxImMessageUtil txImMessageUtil;

    public LogoutCallback(TxImMessageUtil txImMessageUtil) {
        super();
        this.txImMessageUtil = txImMessageUtil;
    }

    @Override
    public final void onError(int code, String desc) {
        com.online.common.utils.LogHelper.logError(code, "登出失败---code-->", "---desc-->", desc, "腾讯IM");
    }

    @Override
    public final void onSuccess() {
        DebugLog.e("腾讯IM", "登出成功----->");
        // The login flag is cleared before the initialised state is reset.
        TxImMessageUtil.setLoginIM(txImMessageUtil, false);
        TxImMessageUtil.clearInited(txImMessageUtil);
    }
}
