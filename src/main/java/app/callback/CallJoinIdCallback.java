/*
 * Final link of the outgoing-call chain that CallMediaCallback starts. Once the call kit reports
 * that the call was placed, the chat partner's id is stored as the call join id; errors are
 * ignored.
 */
package app.callback;

import com.online.im.utils.ImMessageUtil;
import com.tencent.qcloud.tuikit.TUICommonDefine;

/**
 * 呼叫成功后记录通话 id onSuccess.
 */
public final class CallJoinIdCallback implements TUICommonDefine.Callback {
    public final CallStartCallback parent;

    public CallJoinIdCallback(CallStartCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        ImMessageUtil imUtil = ImMessageUtil.getInstance();
        // Reaches the chat activity through CallStartCallback and then its CallMediaCallback.
        imUtil.setCallJoinId(parent.parent.activity.chatFragment.getChatInfo().getId());
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
    }
}
