/*
 * Handles two chat-screen requests, chosen by mode. Mode 0 is a send check: on success it calls
 * afterSend with an empty string and 0, on code 2001 it opens the dialog from showSexAuthDialog,
 * and otherwise it toasts the message. Any other mode parses an IntimacyBean from the first info
 * element, stores it on the activity and passes its score to the chat fragment.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.CommonHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.IntimacyBean;

/**
 * 聊天页发送结果与亲密度接口 onSuccess.
 */
public final class ChatIntimacyCallback extends HttpCallback {
    public final TUIC2CChatActivity activity;
    public final int mode;

    public ChatIntimacyCallback(TUIC2CChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (mode) {
            case 0:
                // Only the code is checked here, since this branch never reads info.
                boolean isSuccess = BaseHttpUtil.isSuccess(code);
                if (!isSuccess) {
                    if (code == 2001) {
                        TUIC2CChatActivity.showSexAuthDialog(activity);
                    } else {
                        ToastUtil.show(msg);
                    }
                    return;
                }
                activity.afterSend("", 0);
                break;
            default:
                if (!CommonHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                IntimacyBean intimacyInfo = JSON.parseObject(info[0]).toJavaObject(IntimacyBean.class);
                // The score is read back from the activity field, so the field must be set first.
                activity.intimacyInfo = intimacyInfo;
                activity.chatFragment.setScore(activity.intimacyInfo.getScore());
                break;
        }
    }
}
