/*
 * Builds the JSON custom message that opens a one-to-one call and sends it through ImMessageUtil.
 * It also turns server notices into EventBus events; TxImMessageUtil routes a message here when
 * its payload has msg_Type.
 */
package com.online.im.utils;

import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.bean.UserBean;
import com.online.common.event.SummoningRedEvent;
import com.online.common.event.SummoningSheetEvent;
import com.online.common.utils.DebugLog;

import org.greenrobot.eventbus.EventBus;

/**
 * The one-to-one call's IM messages, and the server's pushed notices (summons, red envelopes).
 */
public class ChatLiveImUtil {
    /**
     * Kinds compared in onNewMessage; any other kind is only logged.
     */
    public static final String SUMMONING_SHEET = "summoning_sheet";
    public static final String SUMMONING_RED = "summoning_red";

    /**
     * 观众向主播发起通话: tells touid (as a chat message) that a call of this showid is coming;
     * callType 1 video, 2 audio.
     */
    public static void chatAudToAncStart(String touid, String showid, int callType) {
        // Any callType other than 2 counts as video; for example, 3 gives launch_call_video.
        String kind = callType == 2 ? "launch_call_audio" : "launch_call_video";
        JSONObject o = new JSONObject();
        // businessID and method carry the same kind; TxImMessageUtil.onReceiveMessage2 reads
        // businessID first, treats these two kinds as an incoming call and takes showid from here.
        o.put("businessID", kind);
        o.put("method", kind);
        o.put("action", 0);
        o.put("type", callType);
        o.put("showid", showid);
        o.put("id", CommonAppConfig.getInstance().getUid());
        UserBean u = CommonAppConfig.getInstance().getUserBean();
        // Without a loaded user, the message goes out with no nickname or avatar.
        if (u != null) {
            o.put("user_nickname", u.getUserNiceName());
            o.put("avatar", u.getAvatar());
        }
        ImMessageUtil.getInstance().sendCustomMessage(touid, o.toJSONString(), false);
    }

    /** A notice pushed by the server; its kind is in "msg_Type" (or "method"). */
    public static void onNewMessage(JSONObject obj, String fromUid) {
        // msg_Type wins when both keys are present.
        String kind = obj.containsKey("msg_Type") ? obj.getString("msg_Type") : obj.getString("method");
        DebugLog.e("腾讯IM", "推送消息---->" + kind + "---from-->" + fromUid);
        if (SUMMONING_SHEET.equals(kind)) {
            // Sticky, so a screen that registers later still gets the latest summons; the
            // red-envelope event is not sticky and reaches only current subscribers.
            EventBus.getDefault().postSticky(new SummoningSheetEvent(obj.toJSONString()));
        } else if (SUMMONING_RED.equals(kind)) {
            EventBus.getDefault().post(new SummoningRedEvent(obj.getString("coin")));
        }
    }
}
