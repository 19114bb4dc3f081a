/*
 * Handles the reply to a follow change made from the chat screen. The server message is always
 * shown. On success, the isattent flag ("1" means followed) is stored in the chat fragment. If an
 * action callback was given, it receives a Bundle with action "unfollow" and the flag read back
 * from the chat info, whichever way the flag changed.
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

public final class FollowResultCallback extends HttpCallback {
    public final TUIC2CChatActivity chatActivity;
    public final IMessageActionCallback callback;

    public FollowResultCallback(TUIC2CChatActivity activity, IMessageActionCallback callback) {
        this.chatActivity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        ToastUtil.show(msg);
        if (!BaseHttpUtil.isSuccess(code, info)) {
            return;
        }
        JSONObject obj = JSON.parseObject(info[0]);
        boolean isAttention = "1".equals(obj.get("isattent").toString());
        chatActivity.chatFragment.setIsAttention(isAttention);
        if (callback != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_attention", chatActivity.chatFragment.getChatInfo().isAttention());
            bundle.putString("action", "unfollow");
            callback.onSuccess(bundle);
        }
    }
}
