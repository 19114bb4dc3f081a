/*
 * Handles the outcome of changing a single call's invite from video to audio: success switches the
 * engine's media type to audio, while failure only logs and leaves the media type unchanged.
 */
package com.tencent.qcloud.tuikit.tuicallengine.i;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.TUILog;

public class ModifyToAudioCallback implements V2TIMCallback {
    public final SingleCallEngine engine;

    public ModifyToAudioCallback(SingleCallEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onSuccess() {
        engine.updateMediaType(TUICallDefine.MediaType.Audio);
    }

    @Override
    public void onError(int code, String desc) {
        StringBuilder sb = new StringBuilder("modifyInviteFromVideoToAudio failed, inviteId: ");
        // The invite id, error code and labels handed to appendAll sit between the fixed prefix
        // and desc, which is appended last.
        com.online.common.utils.StringAndListHelper.appendAll(sb, engine.callInfo.inviteId.get(), " ,errorCode: ", code, " ,errorMsg: ");
        sb.append(desc);
        TUILog.e("V4SingleCalling", sb.toString());
    }
}
