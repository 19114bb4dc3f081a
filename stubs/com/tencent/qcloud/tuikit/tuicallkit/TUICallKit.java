// Stand-in for TUICallKit: places one-to-one calls through the call engine stand-in
// (tuicallengine.i.SingleCallEngine; no audio or video here), keeps the record of the calls made,
// passes the user's nickname and avatar to the IM stand-in, and shows the incoming-call banner.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUIConstants;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.i.SingleCallEngine;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingview.IncomingFloatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TUICallKit {
    private static TUICallKit instance;

    /** One record per call placed: {userId, media type, start time in ms}. */
    public final List<Object[]> callRecords = new ArrayList<>();
    public boolean floatWindowEnabled;
    public boolean virtualBackgroundEnabled;
    public boolean incomingBannerEnabled;
    /** The incoming-call banner on screen, or null. */
    public IncomingFloatView incomingView;
    private Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallKit();
        }
        instance.context = context.getApplicationContext();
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

    /**
     * The params, its timeout among them, are ignored here, and the engine always cancels an
     * unanswered call after 30 s. TUICallKit passes the params on and also opens its full-screen
     * call view.
     */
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

    /**
     * This only stores the flag, whereas in TUICallKit it adds the floating-window option to the
     * call view.
     */
    public void enableFloatWindow(boolean enable) {
        floatWindowEnabled = enable;
    }

    /**
     * This only stores the flag, whereas in TUICallKit it offers a blurred background in video
     * calls.
     */
    public void enableVirtualBackground(boolean enable) {
        virtualBackgroundEnabled = enable;
    }

    public void enableIncomingBanner(boolean enable) {
        if (enable && !incomingBannerEnabled) {
            ITUINotification banner = this::onCallEvent;
            TUICore.registerEvent(TUIConstants.TUICalling.EVENT_KEY_CALLING, TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_RECEIVED, banner);
            TUICore.registerEvent(TUIConstants.TUICalling.EVENT_KEY_CALLING, TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_CANCELLED, banner);
            TUICore.registerEvent(TUIConstants.TUICalling.EVENT_KEY_CALLING, TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_END, banner);
        }
        incomingBannerEnabled = enable;
    }

    /** An incoming call shows the banner over the app; the call's end takes it away. */
    private void onCallEvent(String key, String subKey, Map<String, Object> param) {
        if (incomingView != null) {
            IncomingFloatView.c(incomingView, key, subKey, param);
            ((WindowManager) incomingView.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(incomingView);
            incomingView = null;
        }
        if (incomingBannerEnabled && TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_RECEIVED.equals(subKey)) {
            incomingView = new IncomingFloatView(context);
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(incomingView, new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
        }
    }
}
