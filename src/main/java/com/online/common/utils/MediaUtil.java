/*
 * Creates picture files in the app's image folder and builds the system crop screen. cropImage
 * writes the cropped square to a new file and launches the screen through ActivityResultUtil,
 * handing the result to an ImageCropResultCallback that holds that file.
 */
package com.online.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.online.common.CommonAppConfig;
import com.online.common.interfaces.ImageResultCallback;

import java.io.File;

public class MediaUtil {

    /**
     * A new, not yet written picture file in the image folder.
     */
    public static File createImageFile() {
        File dir = new File(CommonAppConfig.IMAGE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names the file by the current time down to the millisecond, so two calls within one
        // millisecond name the same file.
        return new File(dir, DateFormatUtil.getCurTimeString() + ".png");
    }

    /**
     * The system crop screen for uri, square, written to out.
     */
    static Intent cropIntent(Context context, Uri uri, File out) {
        // The output goes through the FileProvider so the crop app can write to a file this app
        // owns; the authority string must match the app's declared provider.
        Uri outUri = FileProvider.getUriForFile(context, "com.online.xtbapp.fileprovider", out);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        // Setting return-data to false keeps the bitmap out of the result Intent, so the picture
        // arrives only in out.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // The grant flags let the receiving crop app read the source URI and write the output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static void cropImage(FragmentActivity activity, Uri uri, ImageResultCallback callback) {
        File out = createImageFile();
        ActivityResultUtil.startActivityForResult(activity, cropIntent(activity, uri, out), new ImageCropResultCallback(callback, out));
    }
}
