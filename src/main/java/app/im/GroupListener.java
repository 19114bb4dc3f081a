/*
 * Receives custom data pushed through the Tencent IM group listener. Only when the group ID
 * matches the one the shared util holds, it decodes the bytes as JSON and hands them to
 * ChatLiveImUtil.
 */
package app.im;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.online.common.utils.DebugLog;
import com.online.im.utils.ChatLiveImUtil;
import com.online.im.utils.TxImMessageUtil;
import com.tencent.imsdk.v2.V2TIMGroupListener;

public final class GroupListener extends V2TIMGroupListener {
    public final TxImMessageUtil util;

    public GroupListener(TxImMessageUtil util) {
        this.util = util;
    }

    @Override
    public final void onReceiveRESTCustomData(String groupId, byte[] customData) {
        String strGroupId = TxImMessageUtil.getGroupId(util);
        if (!TextUtils.isEmpty(groupId) && groupId.equals(strGroupId) && customData != null) {
            // Decoded with the platform default charset. Parse failures are caught and printed, so
            // a bad payload does not escape the SDK callback.
            String msgJson = new String(customData);
            DebugLog.logError("腾讯IM", "大群消息--------> " + msgJson);
            try {
                ChatLiveImUtil.onNewMessage(JSON.parseObject(msgJson), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
