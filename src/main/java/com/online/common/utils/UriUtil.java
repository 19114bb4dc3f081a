/*
 * Turns a file or content Uri into a local file path. A content Uri is copied into the app cache
 * directory and the path of the copy is returned.
 */
package com.online.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UriUtil {
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A file Uri already carries its path. Any scheme other than file or content gives null.
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path;
            // From API 30 on, the copy goes ahead without a storage-permission check.
            if (Build.VERSION.SDK_INT >= 30) { // Android 11 and above
                path = getPathFromContentUri(context, uri);
            } else {
                // Below API 30, a missing read-storage grant makes this call return null. When the
                // context is an Activity, it also requests the permission with code 100, so the
                // caller has to call again after the grant.
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (context instanceof Activity) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                    }
                    return null;
                }
                path = getPathFromContentUri(context, uri);
            }
            return path;
        } else {
            return null;
        }
    }

    /**
     * Copies the Uri's stream into a cache file named after the provider's display name. It
     * returns the absolute path, or null when the stream is null or any step throws.
     */
    public static String getPathFromContentUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
            // This name is used when the query returns no cursor or no rows.
            String displayName = "temp_file";
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                displayName = cursor.getString(nameIndex);
            }
            // keep only the last path segment so the copy stays inside the cache dir
            if (displayName != null) {
                displayName = new File(displayName).getName();
            }
            // A cache file with the same name is overwritten by the copy below.
            File file = new File(context.getCacheDir(), displayName);
            try (InputStream is = resolver.openInputStream(uri);
                 FileOutputStream fos = new FileOutputStream(file)) {
                if (is != null) {
                    // Copies in 4096-byte chunks until read returns -1, so a large file is never
                    // held whole in memory.
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                    }
                    fos.flush();
                    return file.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
