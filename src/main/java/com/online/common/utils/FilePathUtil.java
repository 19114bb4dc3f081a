/*
 * Builds absolute paths inside the app's private files directory and creates the subdirectory
 * first, so the caller can write to the path at once.
 */
package com.online.common.utils;

import android.content.Context;

import java.io.File;

public class FilePathUtil {

    /**
     * Path of fileName in the app's files directory under dirName; the directory is created.
     */
    public static String makeFilePath(Context context, String dirName, String fileName) {
        File dir = new File(context.getFilesDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
