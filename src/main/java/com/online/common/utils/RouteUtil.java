/*
 * Static navigation helpers. The two call screens, the teenager page and forwardLoginInvalid open
 * ARouter paths, initialising ARouter with the application context if getInstance throws;
 * forwardLogin instead starts the login activity by explicit package and class name in a fresh
 * task. The call helpers blank a stored preference string before passing their parameter as a
 * Parcelable extra.
 */
package com.online.common.utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.online.common.CommonAppContext;
import com.online.common.bean.ChatAnchorParam;
import com.online.common.bean.ChatAudienceParam;

public class RouteUtil {

    public static final String MAIN_CHAT_ANCHOR="/oneonone/ChatAnchorActivity";
    public static final String MAIN_CHAT_AUDIENCE="/oneonone/ChatAudienceActivity";

    /**
     * 跳转到登录页面被重新登录
     */
    public static final String PATH_LOGIN_INVALID = "/main/LoginInvalidActivity";

    /**
     * 跳转到登录页面
     */
    public static final String PATH_LOGIN = "/main/LoginActivity";

    /**
     * 青少年模式开通页面
     */
    public static final String PATH_TEENAGER = "/main/YoungOpenedActivity";

    /**
     * 一对一视频通话
     */
    public static void forwardAnchorActivity(ChatAnchorParam param) {
        // The stored "chatCallAncData" string is set empty before the anchor call screen opens.
        SpUtil.getInstance().setStringValue("chatCallAncData", "");
        ARouter router;
        // If getInstance throws, for instance when ARouter has not been initialised yet, it is
        // initialised with the application context and fetched again.
        try {
            router = ARouter.getInstance();
        } catch (Exception e) {
            ARouter.init(CommonAppContext.sInstance);
            router = ARouter.getInstance();
        }
        router.build(MAIN_CHAT_ANCHOR).withParcelable("chatParamAnc", param).navigation();
    }

    /**
     * 一对一视频通话
     */
    public static void forwardAudienceActivity(ChatAudienceParam param) {
        SpUtil.getInstance().setStringValue("chatCallAudData", "");
        ARouter router;
        try {
            router = ARouter.getInstance();
        } catch (Exception e) {
            ARouter.init(CommonAppContext.sInstance);
            router = ARouter.getInstance();
        }
        // The audience screen reads its parameter under "chatParamAud", matching the anchor's
        // "chatParamAnc" pattern.
        router.build(MAIN_CHAT_AUDIENCE).withParcelable("chatParamAud", param).navigation();
    }

    /**
     * 跳转到登录页面
     */
    public static void forwardLogin() {
        Intent intent = new Intent();
        intent.setClassName("com.online.xtbapp", "com.online.main.activity.LoginActivity");
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // with it finishes every activity in the existing task, so back does not return to them.
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonAppContext.sInstance.startActivity(intent);
    }

    /**
     * 跳转到登录页面被重新登录
     */
    public static void forwardLoginInvalid(String tip) {
        ARouter router;
        try {
            router = ARouter.getInstance();
        } catch (Exception e) {
            ARouter.init(CommonAppContext.sInstance);
            router = ARouter.getInstance();
        }
        // Builds PATH_LOGIN with the tip as the "tip" string extra.
        router.build(PATH_LOGIN).withString("tip", tip).navigation();
    }

    /**
     * 青少年模式开通页面
     */
    public static void forwardTeenager() {
        ARouter router;
        try {
            router = ARouter.getInstance();
        } catch (Exception e) {
            ARouter.init(CommonAppContext.sInstance);
            router = ARouter.getInstance();
        }
        router.build(PATH_TEENAGER).navigation();
    }
}
