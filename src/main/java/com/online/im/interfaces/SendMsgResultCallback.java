/*
 * Single-method callback telling the sender whether ImClient.sendMessage succeeded.
 */
package com.online.im.interfaces;

public interface SendMsgResultCallback {
    void onSendFinish(boolean isSuccess);

}
