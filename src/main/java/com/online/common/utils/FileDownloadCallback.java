package com.online.common.utils;

/**
 * Saves a download as fileName in the folder of the given file's path.
 */
public class FileDownloadCallback extends FolderDownloadCallback {

    public FileDownloadCallback(String path, String fileName, DownloadUtil.Callback callback) {
        super(path, fileName, callback);
    }
}
