/*
 * Offers two ways to ask for runtime permissions. checkCameraAndMicPermission asks the activity
 * directly with request code 1001. For that, the activity must forward its
 * onRequestPermissionsResult to the matching static method here, which turns the grant results
 * into onGranted or onDenied. requestPermission maps a kind number to permission names, answers at
 * once if all of them are held, and otherwise asks through the top screen's ProcessFragmentNew.
 * The PermissionCallback used here is this class's own two-method interface, separate from the one
 * in the interfaces package.
 */
package com.online.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.online.common.CommonAppContext;

import java.util.LinkedHashMap;

public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    public static void checkCameraAndMicPermission(@NonNull Activity activity, @NonNull PermissionCallback callback) {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };

        boolean hasPermissions = true;
        // Stops at the first missing permission, since one missing permission is enough to request
        // both.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                break;
            }
        }

        if (hasPermissions) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_CAMERA_MIC);
            // 注意：这里只是发起请求，结果需要在 onRequestPermissionsResult 中处理
        }
    }

    /**
     * Must match the code checked in onRequestPermissionsResult, because results with any other
     * code are ignored there.
     */
    public static final int REQUEST_CODE_CAMERA_MIC = 1001;

    /**
     * 需要在 Activity 的 onRequestPermissionsResult 中调用此方法
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull int[] grantResults, @NonNull PermissionCallback callback) {
        if (requestCode == REQUEST_CODE_CAMERA_MIC) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as denied.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                callback.onGranted();
            } else {
                callback.onDenied();
                Toast.makeText(activity, "请允许摄像头和麦克风权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Kinds for requestPermission: 1 microphone, 2 camera, 6 pictures and videos.
     */
    public static final int PERMISSION_MICROPHONE = 1;
    public static final int PERMISSION_CAMERA = 2;
    public static final int PERMISSION_MEDIA = 6;

    private static String[] permissionsOf(int type) {
        switch (type) {
            case PERMISSION_MICROPHONE:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case PERMISSION_CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            default:
                // Every type other than 1 or 2 lands here, so 6 and unknown values alike ask for
                // media read access; on API 33 and up that means two permissions, images and
                // video.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                }
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    /**
     * Asks for one kind of permission on the top screen; the callback (may be null) hears
     * whether it was granted.
     */
    public static void requestPermission(int type, final PermissionCallback callback) {
        String[] permissions = permissionsOf(type);
        Context app = CommonAppContext.getInstance();
        boolean granted = true;
        for (String permission : permissions) {
            // All permissions must be held: if images are granted and video is not, granted ends
            // false and a request is made.
            granted &= ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        Activity top = CommonAppContext.getTopActivity();
        // Without a FragmentActivity on top, the caller is told denied without any request being
        // made.
        if (!(top instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        // Asked through the screen's permission fragment itself: PermissionUtil.request reports
        // success without asking from API 29 on, which suits storage only.
        PermissionUtil.processFragmentNew((FragmentActivity) top).requestPermissions(new com.online.common.interfaces.PermissionCallback() {
            @Override
            public void onAllGranted() {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onResult(LinkedHashMap<String, Boolean> resultMap) {
                // onDenied fires only when some entry in the result map is false; a null map, or a
                // map with no false entry, produces no call from this method.
                if (callback != null && resultMap != null && resultMap.containsValue(Boolean.FALSE)) {
                    callback.onDenied();
                }
            }
        }, permissions);
    }
}
