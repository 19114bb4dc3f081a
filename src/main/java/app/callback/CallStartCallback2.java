/*
 * Second step of the call chain. After TUICallKit accepts the caller's profile, it calls the user
 * shown on the originating home page with the media type chosen in CallRequestCallback, and passes
 * CallJoinIdCallback2 to handle the result. Errors from setSelfInfo are ignored, so in that case
 * no call is placed.
 */
package app.callback;

import com.online.main.activity.AllUserHomeActivity;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

public final class CallStartCallback2 implements TUICommonDefine.Callback {
    public final CallRequestCallback chatCallback;

    public CallStartCallback2(CallRequestCallback chatCallback) {
        this.chatCallback = chatCallback;
    }

    @Override
    public void onSuccess() {
        TUICallKit.createInstance(AllUserHomeActivity.getViewContext(chatCallback.activity).getApplicationContext())
                .call(String.valueOf(chatCallback.activity.user.getId()),
                        chatCallback.mediaType, null,
                        new CallJoinIdCallback2(this));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

}
