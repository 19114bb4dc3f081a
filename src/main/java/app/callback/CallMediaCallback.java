/*
 * Starts a one-to-one audio or video call after the server approves it. On approval it resets the
 * stored call ids, records the returned showid, and reports the call start with the partner id and
 * call type. It then sets the caller's nickname and avatar on the call kit. After that,
 * CallStartCallback places the call and CallJoinIdCallback records the join id, so the three
 * classes run in that order.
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
import com.online.main.activity.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

/**
 * 发起通话接口 onSuccess.
 */
public final class CallMediaCallback extends HttpCallback {
    public final TUIC2CChatActivity activity;
    public final TUICallDefine.MediaType mediaType;
    public final int callType;

    public CallMediaCallback(TUIC2CChatActivity ta,
        int type, TUICallDefine.MediaType mt) {
        this.activity = ta;
        this.callType = type;
        this.mediaType = mt;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        boolean resCode = BaseHttpUtil.isSuccess(code, info);
        if (!resCode) {
            // Code 2001 opens the dialog from showSexAuthDialog instead of showing a toast.
            if (code == 2001) {
                TUIC2CChatActivity.showSexAuthDialog(activity);
            } else {
                ToastUtil.show(msg);
            }
            return;
        }
        JSONObject obj = JSON.parseObject(info[0]);
        int status = obj.getIntValue("status");
        // A status of 0 in an otherwise successful reply ends here, with no call and no message.
        if (status == 0) {
            return;
        }
        // Ids are reset before the new showid is stored, so nothing from an earlier call remains.
        ImMessageUtil.getInstance().resetCallIds();
        int showId = obj.getIntValue("showid");
        ImMessageUtil.getInstance().setShowId(obj.getIntValue("showid"));
        ChatLiveImUtil.chatAudToAncStart(activity.chatFragment.getChatInfo().getId(), String.valueOf(showId), callType);
        TUICallKit instance = TUICallKit.createInstance(TUIC2CChatActivity.getWindowContext(activity).getApplicationContext());
        instance.setSelfInfo(CommonAppConfig.getInstance().getUserBean().getUserNiceName(),
                CommonAppConfig.getInstance().getUserBean().getAvatar(),
                new CallStartCallback(this));
    }
}
