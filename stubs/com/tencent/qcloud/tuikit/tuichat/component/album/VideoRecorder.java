// Stands in for TUIKit TUIChat's camera and video recorder (not served). There is no camera here:
// taking a photo yields a blank frame saved as a JPEG, and recording a video yields a one-second
// MP4 clip without frames (its file type box and movie header), as a camera would hand back a file.
package com.tencent.qcloud.tuikit.tuichat.component.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;

import java.io.DataOutputStream;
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
        File dir = new File(context.getCacheDir(), "camera");
        dir.mkdirs();
        File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp42");
            out.writeInt(116);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            // version and flags, created, modified, time scale, duration (1 s), rate 1.0; then
            // volume 1.0, reserved, the unity matrix, pre-defined and the next track's id
            for (int field : new int[]{0, 0, 0, 1000, 1000, 0x10000}) {
                out.writeInt(field);
            }
            out.writeShort(0x100);
            out.write(new byte[10]);
            for (int field : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) {
                out.writeInt(field);
            }
            out.write(new byte[24]);
            out.writeInt(1);
        } catch (Exception e) {
            callback.onError(-1, String.valueOf(e.getMessage()));
            return;
        }
        callback.onSuccess(Uri.fromFile(file));
    }
}
