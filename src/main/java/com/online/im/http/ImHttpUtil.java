/*
 * Builds the call-signalling POST requests through HttpClient. Each request reads uid and token
 * from CommonAppConfig at call time and adds BaseHttpUtil's language, then hands the reply to the
 * caller's HttpCallback. TxImMessageUtil sends the hang-ups when a call ends or is cancelled. It
 * picks the callee form or the caller form by which side the local user was on.
 */
package com.online.im.http;

import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.CommonHttpConsts;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;

/**
 * The one-to-one call requests: launch (with the server's check), answer and hang-ups.
 * Every request carries uid, token and language.
 */
public class ImHttpUtil extends BaseHttpUtil {

    /**
     * 发起通话前检查; type 1 video, 2 audio. The reply's info[0] holds status and showid.
     */
    public static void postUserLaunchWithCheck(String touid, int type, HttpCallback callback) {
        // Nothing is checked locally, so the type is sent as given, even outside 1 and 2.
        HttpClient.getInstance().post("Live.userLaunchWithCheck", "userLaunchWithCheck")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params(CommonHttpConsts.LANGUAGE, getLanguage())
                .params("touid", touid)
                .params("type", type)
                .execute(callback);
    }

    /**
     * 主播接听: the callee answered the caller's call of this showid in this room.
     */
    public static void postAnchorAnswer(String touid, int showid, int roomid, HttpCallback callback) {
        HttpClient.getInstance().post("Live.anchorAnswer", "anchorAnswer")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params(CommonHttpConsts.LANGUAGE, getLanguage())
                .params("touid", touid)
                .params("showid", showid)
                .params("roomid", roomid)
                .execute(callback);
    }

    /**
     * 主播挂断: the callee hung up (or refused) the call of this showid.
     */
    public static void postAnchorHang(String touid, int showid, HttpCallback callback) {
        hang("Live.anchorHang", touid, showid, callback);
    }

    /**
     * 用户挂断: the caller hung up (or cancelled) the call of this showid.
     */
    public static void postUserHang(String touid, int showid, HttpCallback callback) {
        hang("Live.userHang", touid, showid, callback);
    }

    private static void hang(String service, String touid, int showid, HttpCallback callback) {
        // The service name is passed as both arguments of post, as the other requests pass a
        // matching pair. A null touid is sent as an empty string; this happens when no call id was
        // recorded, for example a user hang-up after the ids were reset.
        HttpClient.getInstance().post(service, service)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params(CommonHttpConsts.LANGUAGE, getLanguage())
                .params("touid", touid == null ? "" : touid)
                .params("showid", showid)
                .execute(callback);
    }
}
