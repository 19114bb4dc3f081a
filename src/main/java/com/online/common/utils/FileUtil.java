/*
 * Saves images into the shared Pictures/MyApp gallery folder. saveImage requests storage
 * permissions through PermissionUtil and leaves the download to SaveImageCallback once the result
 * arrives. saveImageFromView writes the bitmap shown by an ImageView as a PNG. On Android 10 and
 * later it goes through MediaStore; before that it writes a file directly and then sends a
 * media-scan broadcast.
 */
package com.online.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.online.common.R;
import com.online.common.activity.AbsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * context is cast to AbsActivity for the permission request, so any other Context type throws
     * ClassCastException.
     */
    public static void saveImage(final Context context, final String url) {
        PermissionUtil.request((AbsActivity) context, new SaveImageCallback(context, url), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void saveImageFromView(Activity context, ImageView imageView) {
        // 1. 从 ImageView 获取 Bitmap
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (bitmap == null) return;

        int apiVersion = Build.VERSION.SDK_INT;

        // 2. 检查权限
        if (apiVersion < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Before Android 10 a missing write permission is requested with request code 1001 and
            // the save stops there. Nothing in this method resumes it after the grant, so the
            // caller must call it again.
            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            return;
        }

        // A millisecond timestamp gives names like IMG_<millis>.png, so two saves rarely collide.
        String fileName = "IMG_" + System.currentTimeMillis() + ".png";

        try {
            if (apiVersion >= Build.VERSION_CODES.Q) {
                // Android 10 及以上保存逻辑 (使用 MediaStore)
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // 保存到公用 Pictures 文件夹
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/MyApp");
                // IS_PENDING 1 keeps the entry hidden from other apps while its bytes are written.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);

                Uri uri = context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                OutputStream fos = context.getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

                // Clearing first means the update only resets IS_PENDING to 0, which makes the
                // finished image visible. The name, type and path are not rewritten.
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
            } else {
                // Android 10 以下保存逻辑
                File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MyApp");
                if (!picturesDir.exists()) picturesDir.mkdirs();
                File file = new File(picturesDir, fileName);

                OutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

                // 通知相册刷新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                // Without this scan request the file exists on disk, but the gallery may not list
                // it.
                context.sendBroadcast(intent);
            }
            Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
