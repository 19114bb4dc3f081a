/*
 * Behaves exactly like FolderDownloadCallback and passes its folder, file name and callback
 * straight through to it.
 */
package com.online.common.utils;

/**
 * Saves a download as fileName in the folder at path (the folder that DownloadUtil.download's
 * callers pass as a File).
 */
public class FileDownloadCallback extends FolderDownloadCallback {

    public FileDownloadCallback(String path, String fileName, DownloadUtil.Callback callback) {
        super(path, fileName, callback);
    }
}
