/*
 * Reports the outcome of recalling an IM message. Failures show one of two prompt toasts, and
 * success broadcasts an ImMessagePromptEvent over EventBus.
 */
package app.im;

import com.online.common.utils.DebugLog;
import com.online.common.utils.ToastUtil;
import com.online.im.R;
import com.online.im.event.ImMessagePromptEvent;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.greenrobot.eventbus.EventBus;

public final class RecallCallback implements V2TIMCallback {
    public final V2TIMMessage message;

    public RecallCallback(V2TIMMessage message) {
        this.message = message;
    }

    @Override
    public final void onError(int code, String desc) {
        com.online.common.utils.LogHelper.logError(code, "撤回消息失败----code--> ", " ----desc--> ", desc,
                "腾讯IM");
        // Codes 20016 and 10031 get one prompt, and every other failure code gets the other.
        if (code != 20016 && code != 10031) {
            ToastUtil.show(R.string.chat_msg_prompt_3);
        } else {
            ToastUtil.show(R.string.chat_msg_prompt_2);
        }
    }

    @Override
    public final void onSuccess() {
        DebugLog.e("腾讯IM", "撤回消息成功----->");
        V2TIMMessage message;
        message = this.message;
        // The event carries the peer user ID, the message ID and whether the current user sent the
        // message, so subscribers can locate it and choose the right prompt.
        EventBus.getDefault().post(new ImMessagePromptEvent(message.getUserID(), message.getMsgID(), message.isSelf()));
    }
}
