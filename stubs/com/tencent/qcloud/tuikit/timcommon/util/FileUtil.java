// Stands in for TUIKit TIMCommon's FileUtil (not served).
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public class FileUtil {

    /** The part after the last dot of the name, without query or fragment; "" when there is none. */
    public static String getFileExtensionFromUrl(String url) {
        if (url == null) {
            return "";
        }
        int cut = url.indexOf('?');
        if (cut >= 0) url = url.substring(0, cut);
        cut = url.indexOf('#');
        if (cut >= 0) url = url.substring(0, cut);
        int slash = url.lastIndexOf('/');
        String name = url.substring(slash + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /** The display name the content provider gives, or the last path segment. */
    public static String getFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        return uri.getLastPathSegment();
    }
}
