/*
 * Collects the helpers every test uses against the stub server and the app's shared state.
 * server() starts the server once and clears double-tap guards. signIn and registerInvitee send
 * the app's own login and registration requests through its HttpClient and store the session as
 * the app would. Requests complete on OkHttp threads while callbacks run on the main looper.
 * await, idleFor, nextStartedActivity and settle therefore all step Robolectric's main looper, and
 * settle drains in-flight calls between tests.
 */
package com.online.xtbapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.bean.ConfigBean;
import com.online.common.http.CommonHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.SpUtil;
import com.online.common.bean.UserBean;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The host's part shared by the tests: the stub server, and waiting for the app's replies. */
public final class Host {

    private Host() {
    }

    /** The stub server; also forgets the taps of earlier tests (see forgetEarlierTaps). */
    public static StubServer server() {
        // Run on every call, since each test usually reaches the server first and its tap clock
        // restarts from zero.
        try {
            forgetEarlierTaps();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return StubServer.startOnce();
    }

    /** Calls a service of the stub server as this user, as another device of theirs would; gives the reply. */
    public static String call(String uid, String service) throws java.io.IOException {
        // The service string is appended unencoded, so callers pass its own parameters already
        // joined with "&".
        java.net.URL url = new java.net.URL(StubServer.HOST + "/phalapi/?service=" + service + "&uid=" + uid
                + "&token=" + StubServer.get().tokenOf(uid));
        try (java.io.InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Signs in as the app's code screen does (a code from Login.GetNewCode, then Login.UserLogin)
     * and stores the session the way VerificationCodeActivity.handleLoginResponse does, config
     * included. Returns the user's id.
     */
    public static String signIn(String account, String type) throws InterruptedException {
        // Makes sure the server is up and tap times are cleared before any request.
        server();
        // replies still due to an earlier test's screens are dropped, not delivered to this one
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        // A one-element array lets the anonymous callback store its result in a final local;
        // reply[0] == null means no reply yet.
        String[][] reply = new String[1][];
        HttpClient.getInstance().get("Login.GetNewCode", "GetNewCode")
                .params("user_login", account).params("type", type).execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        reply[0] = info;
                    }
                });
        await(() -> reply[0] != null);
        // Cleared so the second wait does not pass at once on the code reply.
        reply[0] = null;
        HttpClient.getInstance().get("Login.UserLogin", "UserLogin")
                .params("user_login", account).params("code", StubServer.lastCode(account))
                .params("type", type).execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        reply[0] = info;
                    }
                });
        await(() -> reply[0] != null);
        // The user JSON is the first element of info, parsed both as a raw object and as a
        // UserBean.
        JSONObject obj = JSON.parseObject(reply[0][0]);
        UserBean user = JSON.toJavaObject(obj, UserBean.class);
        CommonAppConfig.getInstance().setLoginInfo(obj.getString("id"), obj.getString("token"), String.valueOf(user.getSex()), true);
        SpUtil.getInstance().setStringValue("txImUserSign", obj.getString("usersig"));
        CommonAppConfig.getInstance().setUserBean(user);
        // Signing in is only complete once the config is stored, so this also waits for it.
        boolean[] config = new boolean[1];
        CommonHttpUtil.getConfig(new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean bean) {
                CommonAppConfig.getInstance().setConfig(bean);
                config[0] = true;
            }
        });
        await(() -> config[0]);
        return obj.getString("id");
    }

    /** ARouter as the app has it once the launcher has run (AppInitializer initialises it there);
     *  it keeps the first test's application, so navigate with the current one. */
    public static com.alibaba.android.arouter.launcher.ARouter router() {
        // getInstance throws while ARouter is not yet initialised, which is the cue to init it
        // here once.
        try {
            com.alibaba.android.arouter.launcher.ARouter.getInstance();
        } catch (RuntimeException notYet) {
            com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication());
        }
        try {
            // The shared ARouter keeps the application it was first given, so its static mContext
            // is replaced with this test's application.
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return com.alibaba.android.arouter.launcher.ARouter.getInstance();
    }

    /** The shown view whose text is exactly this, under v, or null. */
    public static android.view.View findText(android.view.View v, String text) {
        // Depth-first in child order: the first shown TextView with exactly this text wins, and
        // hidden matches are skipped.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Forgets the taps of earlier tests: the app's and PictureSelector's double-tap guards keep the
     * last tap's time in statics, while each test's clock starts again from zero.
     */
    public static void forgetEarlierTaps() throws ReflectiveOperationException {
        // Long.MIN_VALUE / 2 rather than MIN_VALUE keeps "now - last" from overflowing: with now =
        // 1000 the gap is 1000 + 2^62, a huge positive interval that never counts as a double tap.
        com.online.common.utils.ClickUtil.lastClickTime = Long.MIN_VALUE / 2;
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** The gallery's part of a pick: the user picks these pictures (small PNGs of these names). */
    public static void pickPicture(String... names) throws java.io.IOException {
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new java.util.ArrayList<>();
        for (String name : names) {
            // Each name becomes a 48 by 48 PNG in the cache directory, overwriting a file of the
            // same name.
            java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
                android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath("file://" + picked.getAbsolutePath());
            media.setMimeType("image/png");
            result.add(media);
        }
        // The pictures reach whatever result listener the selector config currently holds, so the
        // app must have opened a pick first.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** Lets the requests of a test that ends finish and their replies run, so that none reaches the next test. */
    public static void settle() throws InterruptedException {
        // Waits until both running and queued calls reach zero, then idles once more so that
        // replies posted at the end are delivered.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idle then 20 ms of sleep, about ten seconds. A condition already
        // true returns at once without running the looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                Thread.sleep(20);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /**
     * Signs a new account in and finishes its registration with an invite code, as the app's
     * registration screen sends it (App.User.SetUserRegInfo). Leaves that account signed in.
     */
    public static String registerInvitee(String phone, String inviteCode) throws InterruptedException {
        // Built from the phone's last four digits, e.g. "13900000401" gives "invitee0401". The
        // birthday is sent as epoch seconds.
        String uid = signIn(phone, "mobile");
        boolean[] done = new boolean[1];
        HttpClient.getInstance().post("App.User.SetUserRegInfo", "SetUserRegInfo")
                .params("uid", uid).params("token", CommonAppConfig.getInstance().getToken())
                .params("name", "invitee" + phone.substring(phone.length() - 4)).params("sex", "2")
                .params("birthday", "946684800").params("avatar", "").params("invite_code", inviteCode)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        done[0] = true;
                    }
                });
        await(() -> done[0]);
        return uid;
    }

    /**
     * Lets about ms milliseconds pass on the main looper's clock and the real one alike, so that
     * replies in flight arrive and delayed posts and layout passes run.
     */
    public static void idleFor(long ms) throws InterruptedException {
        // Each step advances the looper's clock by 20 ms and also sleeps 20 ms, so 300 ms is about
        // 15 steps and network replies get real time to arrive.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // One final idle runs whatever the last step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app starts an activity. */
    public static Intent nextStartedActivity() throws InterruptedException {
        Intent started = null;
        // Up to 500 rounds. A permission request is consumed and skipped without sleeping, so the
        // real next screen is read at once.
        for (int i = 0; i < 500 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                started = null;   // the system's permission prompt, not a screen of the app
            } else if (started == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull("no activity was started", started);
        return started;
    }
}
