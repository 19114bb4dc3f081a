/*
 * Handles the TUI call-ended notification. It tells the shared TxImMessageUtil whether this device
 * was the callee, clears the app-wide started flag, then logs the room, media type and role.
 */
package app.im;

import com.online.common.CommonAppConfig;
import com.online.common.utils.DebugLog;
import com.online.im.utils.TxImMessageUtil;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

import java.util.Map;

public final class CallEndNotifier implements ITUINotification {
    public final TxImMessageUtil util;

    public CallEndNotifier(TxImMessageUtil util) {
        this.util = util;
    }

    @Override
    public final void onNotifyEvent(String key, String subKey, Map param) {
        // If call_role is missing from the map, role is null, the comparison below is false and
        // the call is handled as the non-callee side.
        TUICallDefine.Role role = (TUICallDefine.Role) param.get("call_role");
        TxImMessageUtil.onCallEnd2(util, role == TUICallDefine.Role.Called);
        // Cleared for every role, caller and callee alike.
        CommonAppConfig.getInstance().setStart(false);
        DebugLog.logError(
                "腾讯IM",
                "自定义消息--->通话结束---roomId-->"
                        + param.get("room_id")
                        + "---callMediaType-->"
                        + param.get("media_type")
                        + "---role-->"
                        + role);
    }
}
