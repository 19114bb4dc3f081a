/*
 * Handles the TUI call-started notification and branches on the local role. The callee reports the
 * answer to the server with the caller's ID, the show ID and the numeric room ID, and
 * ImHttpCallback type 4 handles the response. Any other role starts the chat timer on the shared
 * util. Both paths then clear the stored leave-or-reject ID.
 */
package app.im;

import com.online.common.utils.DebugLog;
import com.online.im.http.ImHttpUtil;
import com.online.im.utils.ImMessageUtil;
import com.online.im.utils.TxImMessageUtil;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

import java.util.Map;

public final class CallStartNotifier implements ITUINotification {
    public final TxImMessageUtil util;

    public CallStartNotifier(TxImMessageUtil util) {
        this.util = util;
    }

    @Override
    public final void onNotifyEvent(String key, String subKey, Map param) {
        DebugLog.logError(
                "腾讯IM",
                "自定义消息--->通话开始---roomId-->"
                        + param.get("room_id")
                        + "---callMediaType-->"
                        + param.get("media_type"));
        // Reference comparison is enough for enum constants; a missing call_role takes the else
        // branch.
        if (param.get("call_role") == TUICallDefine.Role.Called) {
            DebugLog.logError("腾讯IM", "自定义消息--->通话开始---Called-->");
            // Requires room_id to be a RoomId in the map for the callee; its intRoomId field is
            // the numeric form sent to the server.
            TUICommonDefine.RoomId roomId = (TUICommonDefine.RoomId) param.get("room_id");
            ImHttpUtil.postAnchorAnswer(
                    ImMessageUtil.getInstance().getCallSenderId(),
                    ImMessageUtil.getInstance().getShowId(),
                    roomId.intRoomId,
                    new ImHttpCallback(4));
        } else {
            util.startChatTimeChange();
        }
        // Runs after either branch, so a leave or reject ID stored earlier does not carry into
        // this call.
        util.setCallLeaveOrRejectId(null);
    }
}
