/*
 * Stores the advertising id handed back by AppInitializer in the shared CommonAppConfig.
 */
package consent;

import android.text.TextUtils;

import com.online.common.CommonAppConfig;

import startup.AppInitializer;

/** Keeps the advertising id found once the privacy policy is accepted (kind 12, the login screen). */
public final class ConsentInitCallback implements AppInitializer.Callback {
    public final int kind;

    public ConsentInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitialized(String oaid) {
        // A null or empty id leaves whatever id the config already holds.
        if (!TextUtils.isEmpty(oaid)) {
            CommonAppConfig.getInstance().setOaId(oaid);
        }
    }
}
