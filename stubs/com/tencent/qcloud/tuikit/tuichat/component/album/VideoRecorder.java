// Stands in for TUIKit TUIChat's camera and video recorder (not served). There is no camera here:
// taking a photo yields a blank frame saved as a JPEG, and video recording reports that it is unavailable.
package com.tencent.qcloud.tuikit.tuichat.component.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;

import java.io.File;
import java.io.FileOutputStream;

public class VideoRecorder {

    public static void openCamera(Context context, TUIValueCallback callback) {
        openCameraWithSwitchCamera(context, false, callback);
    }

    public static void openCameraWithSwitchCamera(Context context, boolean frontCamera, TUIValueCallback callback) {
        File dir = new File(context.getCacheDir(), "camera");
        dir.mkdirs();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            callback.onError(-1, String.valueOf(e.getMessage()));
            return;
        }
        callback.onSuccess(Uri.fromFile(file));
    }

    public static void openVideoRecorder(Context context, TUIValueCallback callback) {
        callback.onError(-1, "video recording is not available");
    }
}
