/*
 * Second link of the outgoing-call chain, run after the caller's profile is set on the call kit.
 * It calls the chat partner with the media type saved in CallMediaCallback and hands
 * CallJoinIdCallback the result. Errors are ignored, so a failed profile update places no call.
 */
package app.callback;

import com.online.main.activity.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

/**
 * 通话组件开始呼出 onSuccess.
 */
public final class CallStartCallback implements TUICommonDefine.Callback {
    public final CallMediaCallback parent;

    public CallStartCallback(CallMediaCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        TUICallKit instance = TUICallKit.createInstance(TUIC2CChatActivity.getUiContext(parent.activity).getApplicationContext());
        instance.call(parent.activity.chatFragment.getChatInfo().getId(),
                parent.mediaType, null,
                new CallJoinIdCallback(this));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
    }
}
