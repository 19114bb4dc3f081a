// Stand-in for TUICallKit's floating call window: shows the latest call state it is given.
package com.tencent.qcloud.tuikit.tuicallkit.view.floatwindow;

import android.content.Context;
import android.widget.TextView;

public class FloatingWindowView extends TextView {
    public FloatingWindowView(Context context) {
        super(context);
    }

    public static void handleUpdate(FloatingWindowView view, Object state) {
        view.setText(String.valueOf(state));
    }
}
