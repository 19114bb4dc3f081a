/*
 * Takes the server's answer to a pre-send check on a one-to-one chat message and either resumes or
 * cancels the send through SendMessageBeforeCallback. It uses the callback id and Bundle supplied
 * at construction.
 */
package app.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.bean.ImMessageBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SendMessageBeforeCallback;

public final class ChatSendCallback extends HttpCallback {
    public final TUIC2CChatActivity activity;
    public final SendMessageBeforeCallback callback;
    public final int callbackId;
    public final Bundle bundle;

    public ChatSendCallback(int id, Bundle bundle, final TUIC2CChatActivity a, SendMessageBeforeCallback callback) {
        this.activity = a;
        this.callback = callback;
        this.callbackId = id;
        this.bundle = bundle;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // A failure code cancels the send first. Code 2001 then opens the sex-authentication
        // dialog instead of showing the server message.
        if (!BaseHttpUtil.isSuccess(code)) {
            callback.onFailed(callbackId);
            if (code == 2001) {
                TUIC2CChatActivity.showSexAuthDialog(activity);
            } else {
                ToastUtil.show(msg);
            }
            return;
        }
        // An empty info array skips the rewrite and returns the bundle unchanged. Otherwise the
        // first entry is parsed as an ImMessageBean, and its content and id overwrite "text" and
        // "msg_id".
        int value = info.length;
        if (value != 0) {
            JSONObject obj = JSON.parseObject(info[0]);
            ImMessageBean bean = JSON.toJavaObject(obj, ImMessageBean.class);
            bundle.putString("text", bean.getMsgContent());
            bundle.putInt("msg_id", bean.getMsgId());
        }
        TUIC2CChatActivity a = activity;
        // Marks the chat as having at least one message: a count of 0 becomes 1, and any larger
        // count is left as it is.
        if (a.chatFragment.getChatInfo().getChatNum() == 0) {
            a.chatFragment.getChatInfo().setChatNum(1);
        }
        callback.onSuccess(callbackId, bundle);
    }
}
