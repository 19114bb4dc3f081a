/*
 * Gathers app-version helpers. They read and cache the installed version name, compare it with a
 * server string, open an update link through a VIEW intent and show the update dialog.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.online.common.AppResources;
import com.online.common.CommonAppContext;

import callbacks.DialogClickCallback;

public class VersionUtil {

    /**
     * Holds the installed versionName after the first successful lookup. If the lookup fails, it
     * stays empty and the lookup runs again on each call.
     */
    public static String cachedVersion;


    public static void openDownloadUrl(String url, Context context, Dialog dialog,String description) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            } catch (Exception e) {
                // Any failure to start an activity for the Uri, such as no app handling it, ends
                // in the same error toast as an empty url.
                ToastUtil.show(AppResources.string.version_download_url_error);
            }
        } else {
            ToastUtil.show(AppResources.string.version_download_url_error);
        }
    }

    /**
     * 获取app版本号
     */
    public static String getVersion() {
        if (TextUtils.isEmpty(cachedVersion)) {
            try {
                PackageInfo pinfo = CommonAppContext.sInstance.getPackageManager().getPackageInfo(CommonAppContext.sInstance.getPackageName(), 0);
                cachedVersion = pinfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedVersion;
    }

    /**
     * 是否是最新版本
     */
    public static boolean isLatest(String serverVersion) {
        // Missing version data on either side is treated as up to date, so the method returns
        // true.
        if (TextUtils.isEmpty(serverVersion)) {
            return true;
        }
        String version = getVersion();
        if (TextUtils.isEmpty(version)) {
            return true;
        }
        // Uses exact string equality, so "1.0" against "1.0.0" counts as not latest.
        return version.equals(serverVersion);
    }

    /**
     * 更新弹窗
     */
    public static void showDialog(final Context context, String version,String description) {
        // The version string becomes the dialog body. Button clicks go to DialogClickCallback
        // along with the description and the context.
        new DialogUtil.Builder(context)
                .setTitle(WordUtil.getString(AppResources.string.version_update))
                .setContent(version)
                .setConfirmText(WordUtil.getString(AppResources.string.version_immediate_use))
                .setCancelText(WordUtil.getString(AppResources.string.version_not_update))
                .setCancelable(true)
                .setClickCallback(new DialogClickCallback(28, description, context))
                .build()
                .show();
    }


}
