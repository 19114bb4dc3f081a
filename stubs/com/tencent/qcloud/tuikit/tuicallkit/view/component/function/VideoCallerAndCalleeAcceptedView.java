// Stand-in for TUICallKit's video call controls: microphone (a), speaker (b), camera (d),
// front/back camera (i) and hang up (k).
package com.tencent.qcloud.tuikit.tuicallkit.view.component.function;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallengine.i.SingleCallEngine;

public class VideoCallerAndCalleeAcceptedView {
    /**
     * This, like b, d and i, only flips a flag, whereas TUICallKit's buttons act on the real
     * microphone, speaker and camera.
     */
    public static void a(View v) {
        SingleCallEngine.CallInfo info = SingleCallEngine.getInstance().callInfo;
        info.micOpen = !info.micOpen;
    }

    public static void b(View v) {
        SingleCallEngine.CallInfo info = SingleCallEngine.getInstance().callInfo;
        info.speakerOn = !info.speakerOn;
    }

    public static void d(View v) {
        SingleCallEngine.CallInfo info = SingleCallEngine.getInstance().callInfo;
        info.cameraOpen = !info.cameraOpen;
    }

    public static void i(View v) {
        SingleCallEngine.CallInfo info = SingleCallEngine.getInstance().callInfo;
        info.frontCamera = !info.frontCamera;
    }

    public static void k(View v) {
        SingleCallEngine.getInstance().hangup();
    }
}
