// Stand-in for TUICallKit's floating call window service: a tap on the small window leaves it
// (there is no full-screen call view here).
package com.tencent.qcloud.tuikit.tuicallkit.view.component.floatview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

public class FloatWindowService extends Service {
    public static boolean showing;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public static void a(View v) {
            showing = false;
        }
    }
}
