// Stand-in for TUICore's PermissionRequester: checks runtime permissions and reports the outcome
// (a() is also the handler that app.player.CallbackWrapper kind 17 forwards the outcome event to).
package com.tencent.qcloud.tuicore.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.qcloud.tuicore.TUILogin;

import java.util.HashMap;
import java.util.Map;

public class PermissionRequester {
    public static final String PERMISSION_NOTIFY_EVENT_KEY = "PERMISSION_NOTIFY_EVENT_KEY";
    public static final String PERMISSION_NOTIFY_EVENT_SUB_KEY = "PERMISSION_NOTIFY_EVENT_SUB_KEY";
    public static final String PERMISSION_RESULT = "PERMISSION_RESULT";

    private final String[] permissions;
    private PermissionCallback callback;

    public abstract static class PermissionCallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private PermissionRequester(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequester newInstance(String... permissions) {
        return new PermissionRequester(permissions);
    }

    public PermissionRequester callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Checks the permissions and reports the outcome to the callback. */
    public void request() {
        // This stub only checks the permissions that are already granted and never asks the user,
        // unlike TUICore's requester, which opens the system permission prompt for any that are
        // missing.
        Context context = TUILogin.getAppContext();
        boolean granted = true;
        for (String p : permissions) {
            if (context == null || context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put(PERMISSION_RESULT, granted);
        a(this, PERMISSION_NOTIFY_EVENT_KEY, PERMISSION_NOTIFY_EVENT_SUB_KEY, result);
    }

    /** Handles the permission outcome event for this requester. */
    public static void a(PermissionRequester requester, String key, String subKey, Map param) {
        if (requester.callback == null || param == null) {
            return;
        }
        if (Boolean.TRUE.equals(param.get(PERMISSION_RESULT))) {
            requester.callback.onGranted();
        } else {
            requester.callback.onDenied();
        }
    }
}
