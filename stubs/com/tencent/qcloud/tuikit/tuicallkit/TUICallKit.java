// Stand-in for TUICallKit: places one-to-one calls through the call engine stand-in
// (tuicallengine.i.SingleCallEngine; no audio or video here), keeps the record of the calls made,
// and passes the user's nickname and avatar to the IM stand-in.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.i.SingleCallEngine;

import java.util.ArrayList;
import java.util.List;

public class TUICallKit {
    private static TUICallKit instance;

    /** One record per call placed: {userId, media type, start time in ms}. */
    public final List<Object[]> callRecords = new ArrayList<>();
    public boolean floatWindowEnabled;
    public boolean virtualBackgroundEnabled;
    public boolean incomingBannerEnabled;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallKit();
        }
        return instance;
    }

    public void setSelfInfo(String nickname, String avatar, TUICommonDefine.Callback callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickname);
        info.setFaceUrl(avatar);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public void call(String userId, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params, TUICommonDefine.Callback callback) {
        SingleCallEngine.getInstance().call(userId, mediaType, new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
                callRecords.add(new Object[]{userId, mediaType, System.currentTimeMillis()});
                main.post(() -> {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(int errCode, String errMsg) {
                main.post(() -> {
                    if (callback != null) {
                        callback.onError(errCode, errMsg);
                    }
                });
            }
        });
    }

    public void hangup() {
        SingleCallEngine.getInstance().hangup();
    }

    public void enableFloatWindow(boolean enable) {
        floatWindowEnabled = enable;
    }

    public void enableVirtualBackground(boolean enable) {
        virtualBackgroundEnabled = enable;
    }

    public void enableIncomingBanner(boolean enable) {
        incomingBannerEnabled = enable;
    }
}
