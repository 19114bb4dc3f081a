/*
 * Fragment attached to a host activity that runs runtime permission requests and
 * activity-for-result launches, handing outcomes back through callbacks. requestPermissions checks
 * each permission first and asks the system only when one is missing, parking the callback until
 * onRequestPermissionsResult runs; startActivityForResult parks a result callback until
 * onActivityResult. The activity field is set in onCreate, so permission checks need the fragment
 * to have been created. Each kind of callback lives in a single field, so a second request before
 * the first answer replaces the earlier callback.
 */
package com.online.common.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.online.common.R;
import com.online.common.interfaces.ActivityResultCallback;
import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.ToastUtil;

import java.util.Arrays;

public class ProcessFragment extends Fragment {
    public FragmentActivity activity;
    /**
     * Pending permission callback; it is nulled after every permission result, so it fires at most
     * once.
     */
    public CommonCallback callback;
    /**
     * Pending result callback; it stays set after firing and is cleared only by release or
     * replaced by the next launch.
     */
    public ActivityResultCallback activityResultCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (activityResultCallback != null) {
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
        if (callback != null) {
            // An empty result array counts as not granted.
            boolean hasPermission = grantResults.length > 0;
            for (int i = 0, length = grantResults.length; i < length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    // Only the first denied permission gets a toast, and unlisted permissions fail
                    // silently; with CAMERA granted and RECORD_AUDIO denied, only the audio
                    // message shows.
                    switch (permissions[i]) {
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                            ToastUtil.show( R.string.permission_storage_refused);
                            break;
                        }
                        case Manifest.permission.CAMERA: {
                            ToastUtil.show( R.string.permission_camera_refused);
                            break;
                        }
                        case Manifest.permission.REORDER_TASKS: {
                            ToastUtil.show( R.string.permission_read_phone_state_refused);
                            break;
                        }
                        case Manifest.permission.RECORD_AUDIO: {
                            ToastUtil.show( R.string.permission_record_audio_refused);
                            break;
                        }
                    }
                    // Leaves the loop at the first denial, so later entries are never examined.
                    break;
                }
            }
            callback.callback(hasPermission);
        }
        // Nulled even when no callback was pending, so a repeated result cannot reach an earlier
        // caller.
        callback = null;
    }

    /**
     * Drops both callbacks so that no later result reaches them.
     */
    public void release() {
        callback = null;
        activityResultCallback = null;
    }

    public void requestPermissions(String[] permissions, CommonCallback<Boolean> callback) {
        // A null callback turns the call into a no-op, with nobody to report the outcome to. An
        // empty permissions array yields true on every API level.
        if (callback == null) {
            return;
        }
        // On API 29 and above storage needs no grant: a request for storage alone gets true
        // without checking or requesting anything. Any other permission is checked and asked below.
        if (Build.VERSION.SDK_INT >= 29 && Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).containsAll(Arrays.asList(permissions))){
            callback.callback(true);
            return;
        }
        // One missing permission sends the whole array to the system; if every permission is
        // already held, the callback gets true synchronously.
        boolean hasPermission = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                break;
            }
        }

        if (hasPermission) {
            callback.callback(true);
        } else {
            // The callback waits for onRequestPermissionsResult, which does not check request code
            // 100.
            this.callback = callback;
            requestPermissions(permissions, 100);
        }
    }

    /**
     * Stores the callback before launching so onActivityResult can find it; the request code is
     * always 0.
     */
    public void startActivityForResult(Intent intent, ActivityResultCallback activityResultCallback) {
        this.activityResultCallback = activityResultCallback;
        super.startActivityForResult(intent, 0);
    }
}
