/*
 * Final step of the outgoing-call chain started by CallRequestCallback. Once the call is placed,
 * it stores the called user's id as the call join id in ImMessageUtil; errors are ignored.
 */
package app.callback;

import com.online.im.utils.ImMessageUtil;
import com.tencent.qcloud.tuikit.TUICommonDefine;

public final class CallJoinIdCallback2 implements TUICommonDefine.Callback {
    public final CallStartCallback2 startCallback;

    public CallJoinIdCallback2(CallStartCallback2 startCallback) {
        this.startCallback = startCallback;
    }

    @Override
    public void onSuccess() {
        ImMessageUtil.getInstance().setCallJoinId(String.valueOf(startCallback.chatCallback.activity.user.getId()));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }
}
