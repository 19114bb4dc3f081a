/*
 * Tracks how many activities are started, to tell when the whole app moves between foreground and
 * background, and keeps CommonAppContext.topActivity pointing at the resumed activity. On the move
 * to the foreground it wakes the IM connection, posts an AppLifecycleEvent and updates
 * CommonAppConfig. Once the app has launched, it also resumes a pending chat call saved in SpUtil
 * by asking the server to check that conversation through ChatAnchorCheckCallback or
 * ChatAudienceCheckCallback. The move to the background happens when the started count falls back
 * to zero.
 */
package com.online.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.event.AppLifecycleEvent;
import com.online.common.http.CommonHttpUtil;
import com.online.common.utils.AppLifecycleUtil;
import com.online.common.utils.DialogManager;
import com.online.common.utils.DebugLog;
import com.online.common.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;

public final class AppLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    public final CommonAppContext context;

    public AppLifecycleCallback(CommonAppContext context) {
        this.context = context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count goes up before the front check, so a second activity starting while one is
        // already visible only raises the count and the foreground work runs once per transition.
        context.activityCount++;
        if (!context.front) {
            context.front = true;
            context.wakeupTxIM();
            DebugLog.logError("AppContext------->处于前台");
            EventBus.getDefault().post(new AppLifecycleEvent(true));
            CommonAppConfig.getInstance().setFrontGround(true);
            AppLifecycleUtil.onAppFrontGround();
            // Pending calls are resumed only after launch; before that the saved call data is left
            // untouched.
            if (CommonAppConfig.getInstance().isLaunched()) {
                // a pending anchor call takes precedence over a pending audience call
                String str = SpUtil.getInstance().getStringValue("chatCallAncData");
                if (!TextUtils.isEmpty(str)) {
                    JSONObject callData = JSON.parseObject(str);

                    long callTime = callData.getLongValue(Constants.CALL_TIME);
                    // callTime must also have been recorded with elapsedRealtime. For example,
                    // callTime 100000 and a current time of 175000 give 75000, which is above the
                    // 60000 limit, so the entry is cleared instead of reopened.
                    long time = SystemClock.elapsedRealtime() - callTime;
                    if (time > Constants.CHAT_WAIT_TIME) {
                        SpUtil.getInstance().setStringValue("chatCallAncData", "");
                    } else {
                        String sessionId = callData.getString("showid");
                        // The entry stays saved while the check runs; the callback opens the
                        // anchor screen only if the server's answer passes its checks.
                        CommonHttpUtil.checkConversation(sessionId, new ChatAnchorCheckCallback(callData));
                    }
                    // Returning here means the audience entry is not read on this transition,
                    // whatever it holds.
                    return;
                }
                str = SpUtil.getInstance().getStringValue("chatCallAudData");
                if (!TextUtils.isEmpty(str)) {
                    JSONObject callData = JSON.parseObject(str);
                    long callTime = callData.getLongValue(Constants.CALL_TIME);
                    long time = SystemClock.elapsedRealtime() - callTime;
                    if (time > Constants.CHAT_WAIT_TIME) {
                        SpUtil.getInstance().setStringValue("chatCallAudData", "");
                    } else {
                        String sessionId = callData.getString("showid");
                        CommonHttpUtil.checkConversation(sessionId, new ChatAudienceCheckCallback(callData));
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        CommonAppContext.topActivity = activity;
        DialogManager.tryShow(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The field is cleared only if it still points at this activity, so a different activity
        // already recorded as top is not wiped.
        if (CommonAppContext.topActivity == activity) {
            CommonAppContext.topActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        context.activityCount--;
        // Resetting front lets the next onActivityStarted run the foreground path again.
        if (context.activityCount == 0) {
            context.front = false;
            DebugLog.logError("AppContext------->处于后台");
            EventBus.getDefault().post(new AppLifecycleEvent(false));
            CommonAppConfig.getInstance().setFrontGround(false);
            AppLifecycleUtil.onAppBackGround();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
