/*
 * Permission-result handler used by FileUtil.saveImage. Once access is granted, it creates a
 * gallery entry for a timestamped PNG and streams the image at url into it through
 * DownloadUtil.downloadUri. SaveImageDownloadCallback then shows the success toast.
 */
package com.online.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.online.common.CommonAppConfig;
import com.online.common.interfaces.CommonCallback;

public final class SaveImageCallback extends CommonCallback<Boolean> {
    public final Context context;
    public final String url;

    public SaveImageCallback(Context context, String url) {
        super();
        this.context = context;
        this.url = url;
    }

    @Override
    public void callback(Boolean bool) {
        // A false result does nothing, so a denied permission gives the user no feedback. A null
        // Boolean would throw when unboxed.
        if (bool) {
            String fileName = System.currentTimeMillis() + ".png";
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

            // From Android 10 the folder is set by RELATIVE_PATH. Earlier versions take an
            // absolute DATA path, here IMAGE_DOWNLOAD_PATH followed by the file name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/MyApp");
            } else {
                values.put(MediaStore.MediaColumns.DATA, CommonAppConfig.IMAGE_DOWNLOAD_PATH + fileName);
            }

            // The entry exists before any bytes do, and the download then writes into this uri.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            DownloadUtil.downloadUri("save_img", context, uri, url, new SaveImageDownloadCallback(this));
        }
    }
}
