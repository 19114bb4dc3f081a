/*
 * Handles a chat UI notification about the partner of the open one-to-one chat, with the action
 * chosen by the mode fixed at construction. Mode 0 asks AppApi to follow the partner, and any
 * other mode sends a blacklist request over HTTP. In both cases the IMessageActionCallback found
 * under the notification's "callback" key is wrapped, together with the activity, in the result
 * callback that receives the server answer.
 */
package app.callback;

import com.lzy.okgo.request.GetRequest;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.main.activity.TUIC2CChatActivity;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IMessageActionCallback;

import java.util.Map;

import app.api.AppApi;

public final class ChatNotificationListener implements ITUINotification {

    public final int mode;
    public final TUIC2CChatActivity activity;

    public ChatNotificationListener(TUIC2CChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
        final TUIC2CChatActivity a = activity;

        switch (mode) {
            case 0:
                IMessageActionCallback c1 = (IMessageActionCallback) param.get("callback");
                FollowResultCallback callback = new FollowResultCallback(a, c1);
                // The partner id comes from the fragment's chat info, so that chat info must be
                // set before a notification arrives.
                String uid = a.chatFragment.getChatInfo().getId();
                AppApi.setAttent(uid, callback);
                break;
            default:
                // Adds the chat partner to the black list
                IMessageActionCallback c2 = (IMessageActionCallback) param.get("callback");
                String touid = a.chatFragment.getChatInfo().getId();
                // The server takes touid as a number, so a non-numeric partner id throws
                // NumberFormatException here and no request is sent.
                int targetId = Integer.parseInt(touid);
                String ownerUid = CommonAppConfig.getInstance().getUid();
                String token = CommonAppConfig.getInstance().getToken();
                String language = BaseHttpUtil.getLanguage();
                BlackStatusCallback resultCallback = new BlackStatusCallback(a, c2, touid);
                // The request carries the signed-in user's uid and token from CommonAppConfig plus
                // the current language. The partner id in its string form goes to
                // BlackStatusCallback.
                GetRequest request = (GetRequest) HttpClient.getInstance().get("App.User.SetBlack", "SetBlack")
                        .params("uid", ownerUid)
                        .params("token", token)
                        .params("language", language)
                        .params("touid", targetId);
                request.execute(resultCallback);
                break;
        }
    }
}
