/*
 * Runs deferred start-up once but reads the advertising id on every call: the sdkStarted flag
 * guards the router and SDK start, and readOaid's result then goes to the callback on the calling
 * thread.
 */
package startup;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.online.common.CommonAppContext;

import app.identifier.IdentifierManager;

/**
 * The start-up work held back until the user accepts the privacy policy: the router and the
 * application's SDK start (once per process), then the device's advertising id (OAID) read from
 * the system id provider where the device has one, handed to the callback (null when there is
 * none).
 */
public enum AppInitializer {
    INSTANCE;

    private boolean sdkStarted;

    public void initialize(CommonAppContext app, Callback callback) {
        if (!sdkStarted) {
            sdkStarted = true;
            ARouter.init(app);
            app.startInitSdk();
        }
        callback.onInitialized(readOaid(app));
    }

    private static String readOaid(Context context) {
        // Without both reflective handles there is no provider to ask, so the callback gets null.
        if (IdentifierManager.idProvider == null || IdentifierManager.getOaidMethod == null) {
            return null;
        }
        try {
            return (String) IdentifierManager.getOaidMethod.invoke(IdentifierManager.idProvider, context);
        } catch (Exception e) {
            Log.e("AppInitializer", "getOAID failed", e);
            return null;
        }
    }

    public interface Callback {
        void onInitialized(String oaid);
    }
}
