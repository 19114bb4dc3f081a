/*
 * Once the first permission request is granted, requests permission code 1 with a callback that
 * ignores its outcome.
 */
package app.callback;

import com.online.common.utils.PermissionHelper;

public final class PermissionGrantCallback implements PermissionHelper.PermissionCallback {

    @Override
    public void onGranted() {
        PermissionHelper.requestPermission(1, new EmptyPermissionCallback());
    }

    @Override
    public void onDenied() {
    }
}
