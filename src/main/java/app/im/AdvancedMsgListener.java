/*
 * Receives advanced-message callbacks from the Tencent IM SDK and acts on two of them. A revoked
 * message triggers a lookup of that message by its ID through the message manager. A new message
 * is logged and handed to the shared TxImMessageUtil. The other overridden callbacks only defer to
 * the base listener.
 */
package app.im;

import com.online.common.utils.DebugLog;
import com.online.im.utils.TxImMessageUtil;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.service.ServiceHelper;

import java.util.Collections;
import java.util.List;

public final class AdvancedMsgListener extends V2TIMAdvancedMsgListener {
    /**
     * The shared IM helper that is handed to the static TxImMessageUtil handlers; it is the only
     * state this listener holds.
     */
    public final TxImMessageUtil util;

    public AdvancedMsgListener(TxImMessageUtil util) {
        this.util = util;
    }

    @Override
    public final void onRecvC2CReadReceipt(List list) {
        super.onRecvC2CReadReceipt(list);
    }

    @Override
    public final void onRecvMessageExtensionsChanged(String msgId, List list) {
        super.onRecvMessageExtensionsChanged(msgId, list);
    }

    @Override
    public final void onRecvMessageExtensionsDeleted(String msgId, List list) {
        super.onRecvMessageExtensionsDeleted(msgId, list);
    }

    @Override
    public final void onRecvMessageModified(V2TIMMessage message) {
        super.onRecvMessageModified(message);
    }

    @Override
    public final void onRecvMessageReadReceipts(List list) {
        super.onRecvMessageReadReceipts(list);
    }

    @Override
    public final void onRecvMessageRevoked(String msgId) {
        // The single revoked ID is wrapped in a one-element list because findMessages takes a
        // list; the result goes to the ServiceHelper callback and is not returned here.
        V2TIMManager.getMessageManager().findMessages(Collections.singletonList(msgId), new ServiceHelper());
    }

    @Override
    public final void onRecvNewMessage(V2TIMMessage newMessage) {
        DebugLog.logError("腾讯IM", "收到新消息---->来自：" + newMessage.getUserID());
        // The listener's util is passed explicitly because onReceiveMessage2 is static and needs
        // the instance to work on.
        TxImMessageUtil.onReceiveMessage2(util, newMessage);
    }
}
