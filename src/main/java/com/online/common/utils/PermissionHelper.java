package com.online.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Camera and microphone are checked and requested together. A request reports back only through
 * onRequestPermissionsResult.
 */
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

        // Both must be granted; one missing permission triggers a request for both.
        boolean hasPermissions = true;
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
     * This ties the system result back to this helper. Results with any other code are ignored.
     */
    public static final int REQUEST_CODE_CAMERA_MIC = 1001;

    /**
     * 需要在 Activity 的 onRequestPermissionsResult 中调用此方法
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull int[] grantResults, @NonNull PermissionCallback callback) {
        if (requestCode == REQUEST_CODE_CAMERA_MIC) {
            boolean allGranted = true;
            // An empty grantResults array leaves allGranted true.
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
}
