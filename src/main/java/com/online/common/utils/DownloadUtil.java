/*
 * Starts file downloads with OkGo GET requests, each tagged so the caller can cancel by that tag
 * and sent with a referer header of CommonAppConfig.HOST. The two download overloads differ in how
 * the target is given, as a directory path or as a File, and both report through Callback via
 * their own OkGo callback adapters. downloadUri writes to a content Uri and reports through
 * UriCallback, whose success carries no File.
 */
package com.online.common.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.online.common.CommonAppConfig;

import java.io.File;

/**
 * 下载工具类
 */
public class DownloadUtil {

    public static void download(String tag, String path, String fileName, String url, final com.online.common.utils.DownloadUtil.Callback callback) {

        // Missing directories, including parents, are created before the request starts.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        GetRequest<File> request = OkGo.<File>get(url).tag(tag);
        request.headers("referer", CommonAppConfig.HOST);
        request.execute(new FolderDownloadCallback(path, fileName, callback));
    }

    public static void downloadUri(String tag, Context context, android.net.Uri path, String url, final com.online.common.utils.DownloadUtil.UriCallback callback) {

        GetRequest<File> request = OkGo.<File>get(url).tag(tag);
        request.headers("referer", CommonAppConfig.HOST);
        request.execute(new UriDownloadCallback(context, path, callback));
    }

    public static void download(String tag, File file, String fileName, String url, final com.online.common.utils.DownloadUtil.Callback callback) {

        GetRequest<File> request = OkGo.<File>get(url).tag(tag);
        request.headers("referer", CommonAppConfig.HOST);
        // Unlike the path overload, this one creates no directory; the File's absolute path is
        // passed on as the location.
        request.execute(new FileDownloadCallback(file.getAbsolutePath(), fileName, callback));
    }

    public interface Callback {
        void onProgress(int progress);

        void onSuccess(File file);

        void onError(Throwable t);

    }

    public interface UriCallback {
        void onProgress(int progress);

        void onSuccess();

        void onError(Throwable t);

    }
}
