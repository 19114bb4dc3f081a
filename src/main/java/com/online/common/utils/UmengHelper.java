/*
 * Starts Umeng analytics once per process, guarded by a static flag.
 */
package com.online.common.utils;

import android.content.Context;

import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟初始化辅助类，多次调用 {@link #initIfAgreed(Context)} 只初始化一次。
 */
public class UmengHelper {

    public static boolean initialized;

    public static void initIfAgreed(Context context) {
        if (initialized) return;
        UMConfigure.init(CommonAppContext.sInstance, CommonAppConfig.getMetaDataString("UMENG_APPKEY"), "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);
        // The flag is set only after every init call returns, so a call that throws leaves it
        // false and a later call tries again.
        initialized = true;
    }
}
