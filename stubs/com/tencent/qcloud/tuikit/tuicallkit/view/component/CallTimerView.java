// Stand-in for TUICallKit's call timer: shows the call's length as mm:ss.
package com.tencent.qcloud.tuikit.tuicallkit.view.component;

import android.content.Context;
import android.widget.TextView;

import java.util.Locale;

public class CallTimerView extends TextView {
    public CallTimerView(Context context) {
        super(context);
    }

    public static void updateTime(CallTimerView view, Integer seconds) {
        int s = seconds == null ? 0 : seconds;
        view.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
    }
}
