// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMAdvancedMsgListener: incoming message events.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    /** Items are the user ids whose read receipts arrived. */
    public void onRecvC2CReadReceipt(List<?> receiptList) {
    }

    public void onRecvMessageReadReceipts(List<?> receiptList) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }

    public void onRecvMessageExtensionsChanged(String msgID, List<?> extensions) {
    }

    public void onRecvMessageExtensionsDeleted(String msgID, List<String> extensionKeys) {
    }
}
