/*
 * afterSend pairs the IM message id with the server's msg_id; ErrorSend gets only the msg_id.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

/** Implemented by the chat screen: told whether the IM send of a checked message succeeded. */
public interface MessageAfterSendListener {
    void afterSend(String imMsgId, int msgId);

    void ErrorSend(int msgId);
}
