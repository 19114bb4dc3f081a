// Stand-in for TUICallKit's video caller waiting controls: camera (c), front/back camera (d), hang up (e).
package com.tencent.qcloud.tuikit.tuicallkit.view.component.function;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallengine.i.SingleCallEngine;

public class VideoCallerWaitingView {
    /**
     * This only flips the flag, whereas TUICallKit switches the real camera.
     */
    public static void c(View v) {
        SingleCallEngine.CallInfo info = SingleCallEngine.getInstance().callInfo;
        info.cameraOpen = !info.cameraOpen;
    }

    public static void d(View v) {
        SingleCallEngine.CallInfo info = SingleCallEngine.getInstance().callInfo;
        info.frontCamera = !info.frontCamera;
    }

    public static void e(View v) {
        SingleCallEngine.getInstance().hangup();
    }
}
