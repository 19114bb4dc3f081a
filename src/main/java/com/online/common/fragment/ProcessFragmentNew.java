/*
 * Permission and activity-result fragment that reports each permission's state instead of a single
 * yes or no. requestPermissions fills a LinkedHashMap from permission to granted flag in request
 * order, answers at once when everything is held, and otherwise parks the PermissionCallback and
 * asks the system; onRequestPermissionsResult refills the same map from the answer. When anything
 * is denied it builds a localized list of the denied groups, toasts it after a delay and opens the
 * app's settings page. Both paths reuse and clear one map instance, so a reference kept by a
 * caller changes on the next request.
 */
package com.online.common.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.online.common.CommonAppContext;
import com.online.common.R;
import com.online.common.interfaces.ActivityResultCallback;
import com.online.common.interfaces.PermissionCallback;
import com.online.common.utils.WordUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessFragmentNew extends Fragment {
    public FragmentActivity activity;
    public PermissionCallback permissionCallback;
    public ActivityResultCallback activityResultCallback;
    /**
     * Raw map from permission name to a Boolean granted flag, insertion-ordered; the same instance
     * goes to onResult every time and is refilled in place.
     */
    public LinkedHashMap permissionResults;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (activityResultCallback != null) {
            activityResultCallback.onResult(resultCode, intent);
            if (resultCode == Activity.RESULT_OK) {
                activityResultCallback.onSuccess(intent);
            } else {
                activityResultCallback.onFailure();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestPermissions checks against this field, so it needs onCreate to have run first.
        activity = getActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Reuses the map from requestPermissions, so the system's answer replaces the pre-request
        // snapshot.
        if (permissionResults == null) {
            permissionResults = new LinkedHashMap();
        } else {
            permissionResults.clear();
        }
        // An empty answer counts as not all granted, and the loop can only turn allGranted off,
        // never back on.
        boolean allGranted = grantResults.length > 0;
        for (int i = 0, length = grantResults.length; i < length; i++) {
            boolean isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;//true:已授权（同意）   false:未授权（拒绝）
            permissionResults.put(permissions[i], isGranted);
            if (!isGranted && allGranted) {
                allGranted = false;
            }
        }
        if (allGranted) {
            if (permissionCallback != null) {
                permissionCallback.onAllGranted();
            }
        } else {
            // After an empty answer the map is empty, so neither a toast nor the settings screen
            // appears, yet onResult still runs below.
            if (permissionResults != null && permissionResults.size() != 0) {
                StringBuilder sb = new StringBuilder();
                String permission;
                // Walks the map in request order, so the toast lists the groups in that order.
                for (Object obj : permissionResults.entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;
                    if (!((boolean) entry.getValue())) {
                        permission = (String) entry.getKey();
                        // Read and write storage share one label, which the indexOf check adds
                        // only once; camera, audio and phone state append their labels directly,
                        // and any other permission adds nothing. Denied WRITE_EXTERNAL_STORAGE and
                        // CAMERA give the storage label, then the camera label, each followed by a
                        // fullwidth comma.
                        switch (permission) {
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                                String str = WordUtil.getString( R.string.permission_storage);
                                if (sb.indexOf(str) < 0) {
                                    sb.append(str).append("，");
                                }
                                break;
                            }
                            case Manifest.permission.CAMERA: {
                                sb.append(WordUtil.getString( R.string.permission_camera)).append("，");
                                break;
                            }
                            case Manifest.permission.RECORD_AUDIO: {
                                sb.append(WordUtil.getString( R.string.permission_record_audio)).append("，");
                                break;
                            }
                            case Manifest.permission.READ_PHONE_STATE: {
                                sb.append(WordUtil.getString( R.string.permission_read_phone_state)).append("，");
                                break;
                            }
                        }
                    }
                }
                String deniedPermissions = sb.toString();
                // When only unlisted permissions were denied, the builder is empty and the format
                // below receives an empty string.
                if (!TextUtils.isEmpty(deniedPermissions) && deniedPermissions.length() > 1) {
                    // drop the trailing separator
                    deniedPermissions = deniedPermissions.substring(0, deniedPermissions.length() - 1);
                }
                // The joined labels fill the refusal template's placeholder.
                deniedPermissions = String.format(WordUtil.getString( R.string.permission_refused), deniedPermissions);
                // The toast is posted 300 ms later, after the settings screen below has been
                // started.
                CommonAppContext.postDelayed(new ToastRunnable(deniedPermissions), 300);
                // The settings screen opens only while the fragment has an activity; getActivity
                // is read fresh here instead of using the field.
                Activity hostActivity = getActivity();
                if (hostActivity != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Points the details screen at this app's own package, taken from the
                    // application context.
                    Uri uri = Uri.fromParts("package", CommonAppContext.sInstance.getPackageName(), null);
                    intent.setData(uri);
                    hostActivity.startActivity(intent);
                }
            }
        }

        // Runs after the denial handling and also after onAllGranted, so callers get the full map
        // either way.
        if (permissionCallback != null) {
            permissionCallback.onResult(permissionResults);
        }
        // Nulled so that one request produces one callback round.
        permissionCallback = null;
    }

    public void requestPermissions(PermissionCallback callback, String... permissions) {
        // A null callback or an empty or null list returns without touching the map or calling
        // back.
        if (callback == null || permissions == null || permissions.length == 0) {
            return;
        }
        if (permissionResults == null) {
            permissionResults = new LinkedHashMap();
        } else {
            permissionResults.clear();
        }
        boolean allGranted = true;
        boolean isGranted;
        for (String p : permissions) {
            // Every permission is checked, with no early exit, so the map holds an entry for each
            // one requested.
            isGranted = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            permissionResults.put(p, isGranted);
            if (!isGranted && allGranted) {
                allGranted = false;
            }
        }
        // When everything is held, the callback gets onAllGranted and then onResult synchronously,
        // and no system dialog appears.
        if (allGranted) {
            callback.onAllGranted();
            callback.onResult(permissionResults);
            permissionCallback = null;
        } else {
            // Otherwise the whole list, granted ones included, goes to the system with request
            // code 0, which the result handler does not check.
            permissionCallback = callback;
            requestPermissions(permissions, 0);
        }
    }

    /**
     * Stores the callback before launching; only one is kept, so a second launch replaces the
     * handling of the first.
     */
    public void startActivityForResult(Intent intent, ActivityResultCallback activityResultCallback) {
        this.activityResultCallback = activityResultCallback;
        super.startActivityForResult(intent, 0);
    }
}
