// Stand-in for TUICallKit's callee waiting controls: reject (a) and accept (b).
package com.tencent.qcloud.tuikit.tuicallkit.view.component.function;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallengine.i.SingleCallEngine;

public class AudioAndVideoCalleeWaitingView {
    public static void a(View v) {
        SingleCallEngine.getInstance().reject();
    }

    public static void b(View v) {
        SingleCallEngine.getInstance().accept();
    }
}
