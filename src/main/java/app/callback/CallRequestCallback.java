/*
 * Handles the server's answer to a call request made from a user's home page and, when the status
 * allows, starts the call. On success, a female current user is first taken to a chat screen with
 * the other user. A status of 0 then ends processing. Any other status resets the call ids,
 * records the showid, sends a start notice through ChatLiveImUtil and registers the caller's
 * nickname and avatar with TUICallKit. CallStartCallback2 then places the call and
 * CallJoinIdCallback2 records the join id; both read the activity, user and mediaType back through
 * this object.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.im.utils.ChatLiveImUtil;
import com.online.im.utils.ImMessageUtil;
import com.online.main.activity.AllUserHomeActivity;
import com.online.main.activity.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

public final class CallRequestCallback extends HttpCallback {
    public final AllUserHomeActivity activity;
    public final TUICallDefine.MediaType mediaType;
    public final int callType;

    public CallRequestCallback(AllUserHomeActivity activity, int callType, TUICallDefine.MediaType mediaType) {
        this.activity = activity;
        this.callType = callType;
        this.mediaType = mediaType;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // A failed request only shows the server message.
        if (!BaseHttpUtil.isSuccess(code, info)) {
            ToastUtil.show(msg);
            return;
        }
        if (activity.user != null && CommonAppConfig.getInstance().getUserBean().isFemale()) {
            TUIC2CChatActivity.startChatActivity(
                    AllUserHomeActivity.getHostContext(activity),
                    String.valueOf(activity.user.getId()),
                    activity.user.getUserNickname(),
                    activity.user.getAvatarThumb(),
                    activity.user.isSexAuth());
        }
        JSONObject obj = JSON.parseObject(info[0]);
        int status = obj.getIntValue("status");
        // For example, {"status":0,"showid":12} still opens the chat for a female user but starts
        // no call.
        if (status == 0) {
            return;
        }
        // Call ids are cleared before the new show id is stored, so the ids set later in this
        // chain belong to this call.
        ImMessageUtil.getInstance().resetCallIds();
        int showId = obj.getIntValue("showid");
        ImMessageUtil.getInstance().setShowId(obj.getIntValue("showid"));
        ChatLiveImUtil.chatAudToAncStart(
                String.valueOf(activity.user.getId()),
                String.valueOf(showId),
                callType
        );
        // The call itself is started only after setSelfInfo succeeds, inside CallStartCallback2.
        TUICallKit.createInstance(AllUserHomeActivity.getDialogContext(activity).getApplicationContext())
                .setSelfInfo(
                        CommonAppConfig.getInstance().getUserBean().getUserNiceName(),
                        CommonAppConfig.getInstance().getUserBean().getAvatar(),
                        new CallStartCallback2(this));
    }
}
