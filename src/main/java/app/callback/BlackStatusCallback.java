/*
 * Handles the server reply to a block or unblock request from the chat screen. It shows the server
 * message and stores the isblack flag in the chat fragment. If an action callback was given, it
 * reports the new state in a Bundle with action "set_black". When the user ends up blocked, it
 * also asks the conversation provider to load more conversations through a MultiCallback.
 */
package app.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IMessageActionCallback;

public final class BlackStatusCallback extends HttpCallback {
    public final TUIC2CChatActivity chatActivity;
    public final IMessageActionCallback callback;
    public final String userId;

    public BlackStatusCallback(TUIC2CChatActivity activity, IMessageActionCallback callback, String userId) {
        this.chatActivity = activity;
        this.callback = callback;
        this.userId = userId;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // The message is shown before the success check, so it also appears when the request
        // fails.
        ToastUtil.show(msg);
        if (!BaseHttpUtil.isSuccess(code, info)) {
            return;
        }
        JSONObject obj = JSON.parseObject(info[0]);
        // Compares the value's text, so a numeric 1 and the string "1" both count as blocked; any
        // other value counts as not blocked.
        boolean isBlack = "1".equals(obj.get("isblack").toString());
        chatActivity.chatFragment.setIsBlack(isBlack);
        if (callback != null) {
            Bundle bundle = new Bundle();
            // The flag is read back from the fragment's chat info after setIsBlack, not taken from
            // the local value.
            bundle.putBoolean("is_black", chatActivity.chatFragment.getChatInfo().isBlack());
            if (chatActivity.chatFragment.getChatInfo().isBlack()) {
                chatActivity.conversationProvider.loadMoreConversation(new MultiCallback(4, this));
            }
            bundle.putString("action", "set_black");
            callback.onSuccess(bundle);
        }
    }
}
