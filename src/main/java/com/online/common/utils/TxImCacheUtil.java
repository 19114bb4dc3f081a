/*
 * Finds chat image and voice files by name in local cache folders. When a file is missing, it is
 * downloaded into the same folder.
 */
package com.online.common.utils;

import com.online.common.CommonAppConfig;
import com.online.common.interfaces.CommonCallback;

import java.io.File;

public class TxImCacheUtil {

    public static void getImageFile(String fileName, String url, CommonCallback<File> commonCallback) {
        // Without a callback nothing happens, not even creating the directory.
        if (commonCallback == null) {
            return;
        }
        File imagePath = new File(CommonAppConfig.IMAGE_PATH);
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        File file = new File(imagePath, fileName);
        // A cache hit calls back synchronously on the caller's thread. A miss hands the result to
        // the download callback wrapper instead.
        if (file.exists()) {
            commonCallback.callback(file);
        } else {
            DownloadUtil.download("downTxImImage", imagePath, fileName, url, new DownloadImageCallback(commonCallback));
        }
    }

    public static void getVoiceFile(String fileName, String url, CommonCallback<File> commonCallback) {
        if (commonCallback == null) {
            return;
        }
        File musicPath = new File(CommonAppConfig.MUSIC_PATH);
        if (!musicPath.exists()) {
            musicPath.mkdirs();
        }
        File file = new File(musicPath, fileName);
        // Existence is checked by name only, so any file already stored under that name is
        // returned as it is.
        if (file.exists()) {
            commonCallback.callback(file);
        } else {
            DownloadUtil.download("downTxImVoice", musicPath, fileName, url, new DownloadVoiceCallback(commonCallback));
        }
    }
}
