/*
 * Delivers a GIF from the CommonAppConfig.GIF_PATH cache and downloads it under fileName when it
 * is absent. The callback gets the file, or null when the download fails.
 */
package com.online.common.utils;

import com.online.common.CommonAppConfig;
import com.online.common.interfaces.CommonCallback;

import java.io.File;

public class GifCacheUtil {
    public static void getFile(String fileName, String url, CommonCallback<File> callback) {
        // With no callback the result could not be delivered, so no folder is created and no
        // download starts.
        if (callback == null) {
            return;
        }
        File dir = new File(CommonAppConfig.GIF_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (file.exists()) {
            callback.callback(file);
        } else {
            DownloadUtil.download("downloadGif", dir, fileName, url, new FileCallbackAdapter(callback));
        }
    }
}
