/*
 * Result handler for sending a hangup signal: the engine argument is not kept, success does
 * nothing, and failure is only logged under the V4SingleCalling tag.
 */
package com.tencent.qcloud.tuikit.tuicallengine.i;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.tuichat.CallErrorLogger;

public class SendHangupCallback implements V2TIMCallback {
    public SendHangupCallback(SingleCallEngine engine) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String desc) {
        CallErrorLogger.logError(code, "sendHangupSignaling failed , errorCode: ", " , errorMsg: ", desc, "V4SingleCalling");
    }
}
