/*
 * Result handler for a media-type switch request: it ignores the engine it is given, does nothing
 * on success and only logs the code and message on failure.
 */
package com.tencent.qcloud.tuikit.tuicallengine.i;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.tuichat.CallErrorLogger;

public class SwitchMediaTypeCallback implements V2TIMCallback {
    public SwitchMediaTypeCallback(SingleCallEngine engine) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String desc) {
        CallErrorLogger.logError(code, "switchCallMediaType failed,errorCode: ", " ,errorMsg: ", desc, "V4SingleCalling");
    }
}
