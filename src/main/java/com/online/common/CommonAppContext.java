/*
 * Application subclass that publishes itself as the process-wide context. In onCreate it sets up
 * the locale, HTTP, a main-thread Handler, activity lifecycle tracking and EventBus.
 * CommonAppConfig reads sInstance during class loading, so onCreate assigns it before anything
 * else. A sticky summoning event is consumed once and opens the summoning page for the signed-in
 * recipient, unless CommonAppConfig's start flag suppresses it. Coin events are passed to
 * DialogManager.
 */
package com.online.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.online.common.bean.SummoningSheetBean;
import com.online.common.event.SummoningRedEvent;
import com.online.common.event.SummoningSheetEvent;
import com.online.common.http.CommonHttpUtil;
import com.online.common.utils.DialogManager;
import com.online.common.utils.LocaleHelper;
import com.online.im.utils.ImMessageUtil;

import java.security.MessageDigest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonAppContext extends MultiDexApplication {
    /**
     * Set in onCreate; getInstance can also recover it by reflection if it is read earlier.
     */
    public static CommonAppContext sInstance;
    public int activityCount;
    public boolean front;
    public static Activity topActivity;

    /**
     * Falls back to ActivityThread.currentApplication through reflection and accepts the result
     * only if it is this class; any reflection failure is logged and null is returned.
     */
    public static CommonAppContext getInstance() {
        if (sInstance == null) {
            try {
                Object activityThread = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null);
                if (activityThread != null && activityThread instanceof CommonAppContext) {
                    sInstance = (CommonAppContext) activityThread;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sInstance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context through LocaleHelper before attaching it, so resources resolve
        // with that locale.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that the calls below, and anything they load, can reach the context.
        sInstance = this;
        LocaleHelper.setContext(this);
        CommonHttpUtil.init();
        // Created in onCreate, which runs on the main thread, so postDelayed targets the main
        // looper.
        handler = new Handler();
        registerActivityLifecycleCallbacks(new AppLifecycleCallback(this));
        // Registration lets the @Subscribe methods below receive events, including a sticky
        // SummoningSheetEvent posted earlier.
        EventBus.getDefault().register(this);
    }

    public void startInitSdk() {
        ImMessageUtil.getInstance().init();
    }

    public static Handler handler;

    /**
     * Silently drops the runnable when onCreate has not yet created the handler.
     */
    public static void postDelayed(Runnable runnable, long delay) {
        Handler handler = CommonAppContext.handler;
        if (handler != null) {
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * 判断是否为黑暗主题
     * @param context 上下文
     * @return true 是 false 否
     */
    public static boolean isDarkMode(Context context) {
        // Always reports light mode, whatever the context.
        return false;
    }

    public static Activity getTopActivity() {
        return topActivity;
    }


    public void wakeupTxIM() {
        // Only a signed-in user (uid and token stored) is logged into IM.
        if (!TextUtils.isEmpty(CommonAppConfig.getInstance().getUid()) && !TextUtils.isEmpty(CommonAppConfig.getInstance().getToken())) {
            ImMessageUtil.getInstance().loginImClient();
        }
    }

    public boolean isFront() {
        return front;
    }

    /**
     * 获取应用签名的MD5值,失败时返回null
     */
    public String getAppSignature() {
        String signValue = null;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            if (null != packageInfo) {
                Signature[] signatures = packageInfo.signatures;
                // Hashes only the first signing certificate.
                byte[] cert = signatures[0].toByteArray();
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(cert);
                byte[] digest = md.digest();
                StringBuilder hexString = new StringBuilder(2 * digest.length);
                // Formats each byte as two lowercase hex digits: masking with 0xFF turns -1 into
                // 255, giving "ff", while 10 gives "a", padded to "0a".
                for (int i = 0; i < digest.length; i++) {
                    String hex = Integer.toString(digest[i] & 0xFF, 16);
                    if (hex.length() == 1) {
                        hex = '0' + hex;
                    }
                    hexString.append(hex);
                }
                signValue = hexString.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signValue;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSummoningSheetEvent(SummoningSheetEvent event) {
        // Removes the sticky copy first, so the same sheet is not delivered again to a later
        // registration.
        EventBus.getDefault().removeStickyEvent(SummoningSheetEvent.class);
        String mBean = event.getmBean();
        // Parses the JSON carried by the event; a null bean ends handling here.
        SummoningSheetBean summoningSheetBean = JSON.parseObject(mBean).toJavaObject(SummoningSheetBean.class);
        if (summoningSheetBean == null) {
            return;
        }
        // Ignores sheets addressed to another user, as well as sheets whose sender is also the
        // recipient.
        if (!CommonAppConfig.getInstance().getUid().equals(String.valueOf(summoningSheetBean.getToUid()))) {
            return;
        }
        if (summoningSheetBean.getData().getFromUid() == summoningSheetBean.getToUid()) {
            return;
        }
        // While the start flag is true, no page opens; otherwise the raw JSON is passed on to the
        // page unchanged.
        if (!CommonAppConfig.getInstance().isStart()) {
            ARouter.getInstance().build("/main/SummoningSheetActivity")
                    .withString(CommonAppConfig.KEY_SUMMONING_SHEET_BEAN, mBean)
                    .navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSummoningRedEvent(SummoningRedEvent event) {
        DialogManager.onEvent(event.getCoinNum());
    }

    @Override
    public void onTerminate() {
        // Undoes the EventBus registration made in onCreate.
        super.onTerminate();
        EventBus.getDefault().unregister(this);
    }
}
