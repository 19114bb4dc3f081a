// Stand-in for TUICallKit's audio call controls: microphone on/off (c) and hang up (e).
package com.tencent.qcloud.tuikit.tuicallkit.view.component.function;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallengine.i.SingleCallEngine;

public class AudioCallerWaitingAndAcceptedView {
    /**
     * This only flips the flag, whereas TUICallKit's button really mutes the microphone.
     */
    public static void c(View v) {
        SingleCallEngine.CallInfo info = SingleCallEngine.getInstance().callInfo;
        info.micOpen = !info.micOpen;
    }

    public static void e(View v) {
        SingleCallEngine.getInstance().hangup();
    }
}
