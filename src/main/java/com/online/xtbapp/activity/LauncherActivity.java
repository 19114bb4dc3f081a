/*
 * Entry screen that fetches the app config and then routes the user. main starts the SDKs when
 * privacy consent was already given, then calls getConfig. getConfig requests the config and
 * schedules itself again every five seconds on a main-thread handler, until MultiCallback clears
 * handler. jumpByRegState, also reached through handleRegistration, opens the main screen or the
 * registration-completion screen and finishes this one. onDestroy drops any pending retry.
 */
package com.online.xtbapp.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.online.common.CommonAppContext;
import com.online.common.activity.AbsActivity;
import com.online.common.http.CommonHttpUtil;
import com.online.common.utils.PrivacyHelper;
import com.online.common.utils.UmengHelper;
import com.online.main.activity.FinishRegisterActivity;
import com.online.main.activity.MainActivity;
import com.online.xtbapp.R;

import app.callback.MultiCallback;
import consent.ConsentInitCallback;
import startup.AppInitializer;

/**
 * The app's start. Loads the config; MultiCallback's default branch then sends a user with no
 * stored uid/token to LoginActivity, and otherwise loads the user (ResponseHandler's default
 * branch) and calls jumpByRegState: the main screen, or FinishRegisterActivity while the
 * registration is unfinished.
 */
public class LauncherActivity extends AbsActivity {

    // Read by ResponseHandler when the user arrives.
    public static int launcherFlag;

    // Retries the config request until the first config arrives; MultiCallback clears it then.
    public Handler handler;

    // Set once the first config has been handled, so navigation runs only once.
    public boolean configChecked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void main() {
        super.main();
        // Created before getConfig runs, because getConfig schedules its retry only while this is
        // non-null.
        handler = new Handler(Looper.getMainLooper());
        // A user who accepted the privacy policy before gets the SDKs the login screen starts then.
        if (PrivacyHelper.isAgreed(this)) {
            UmengHelper.initIfAgreed(this);
            AppInitializer.INSTANCE.initialize(CommonAppContext.getInstance(), new ConsentInitCallback(12));
        }
        getConfig();
    }

    private void getConfig() {
        // Each pass sends a new request even if the previous one is still pending; the chain ends
        // only when handler becomes null.
        CommonHttpUtil.getConfig(new MultiCallback(-1, this));
        if (handler != null) {
            handler.postDelayed(this::getConfig, 5000);
        }
    }

    public void jumpByRegState(boolean finishReg) {
        if (finishReg) {
            MainActivity.forward(this);
        } else {
            startActivity(new Intent(this, FinishRegisterActivity.class));
        }
        // Finishing takes the launcher off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    public void handleRegistration(boolean finishReg) {
        jumpByRegState(finishReg);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Also removes the pending getConfig retry; without this, the posted call would run
            // after the activity is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}
