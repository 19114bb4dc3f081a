/*
 * Downloads an APK with the system DownloadManager into the app's files directory and then opens
 * the package installer. initiateApkInstall either sends the user to the unknown-sources settings
 * screen or calls downloadApk, which enqueues the request and starts a thread running
 * monitorDownload. That thread polls every 500 ms, posts progress to the main thread and calls
 * installApk on success. The static progressDialog is shared by all these methods, and
 * CommonAppConfig's check-update flag is raised when a download starts and lowered on the error
 * exits and on reported completion.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.online.common.CommonAppConfig;

import java.io.File;

public class ApkInstallUtils {
    /**
     * downloadApk and monitorDownload call dismiss on this without a null check, so
     * initiateApkInstall must assign it before either runs.
     */
    public static Dialog progressDialog;

    /**
     * onProgress receives a percentage from 0 to 100 on the main thread. onComplete and onError
     * are called on whichever thread detects the outcome: the polling thread for DownloadManager
     * results, the caller's thread for early failures.
     */
    public interface DownloadProgressListener {
        void onProgress(int progress);

        void onComplete();

        void onError(String message);
    }

    /**
     * 启动 APK 下载并安装流程
     *
     * @param context       上下文
     * @param downloadUrl   APK 下载链接
     * @param dialog        进度条弹窗
     * @param listener      下载进度监听器
     */
    public static void initiateApkInstall(Context context, String downloadUrl, Dialog dialog, DownloadProgressListener listener) {
        // Stored first so the later dismiss calls in downloadApk and monitorDownload find a
        // dialog.
        progressDialog = dialog;

        // When permission is missing no download starts here; the flow begins only on a later call
        // after the user returns from settings.
        if (!canInstallFromUnknownSource(context)) {
            requestInstallPermission(context);
        } else {
            downloadApk(context, downloadUrl, listener);
            progressDialog.show();
        }
    }

    // 检查安装权限
    public static boolean canInstallFromUnknownSource(Context context) {
        // Below API 26 there is no per-app install permission, so the check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    // 请求安装权限
    public static void requestInstallPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-checked so the settings screen is not opened when permission is already granted.
            if (!canInstallFromUnknownSource(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                // The package: URI opens the settings page for this app instead of the list of all
                // apps.
                intent.setData(android.net.Uri.parse("package:" + context.getPackageName()));
                // NEW_TASK is required when context is not an activity, such as the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    // 使用 DownloadManager 下载 APK
    public static void downloadApk(Context context, String downloadUrl, DownloadProgressListener listener) {
        // The flag is raised before validation, so both early exits below lower it again.
        CommonAppConfig.getInstance().setCheckUpdate(true);

        if (TextUtils.isEmpty(downloadUrl)) {
            progressDialog.dismiss();
            CommonAppConfig.getInstance().setCheckUpdate(false);
            if (listener != null) listener.onError("下载链接无效");
            return;
        }

        // getExternalFilesDir returns null when shared storage is unavailable.
        File downloadDirectory = context.getExternalFilesDir(null);
        if (downloadDirectory == null) {
            // 如果外部文件不可用，则回退到内部存储
            downloadDirectory = context.getFilesDir();
        }

        // A fixed file name means each download replaces the previous APK, so at most one copy is
        // kept.
        File downloadedFile = new File(downloadDirectory, "downloaded-apk.apk");

        // 如果文件已存在，请在新下载前删除
        if (downloadedFile.exists()) {
            // Removing the old file means the file at this path after success is this download's
            // output, which installApk opens through the same File.
            downloadedFile.delete();
        }

        Uri fileUri = Uri.fromFile(downloadedFile);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setDestinationUri(fileUri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(false); // Hide in system Downloads UI

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            progressDialog.dismiss();
            CommonAppConfig.getInstance().setCheckUpdate(false);
            if (listener != null) listener.onError("下载服务不可用");
            return;
        }

        long downloadId = downloadManager.enqueue(request);

        Log.d("ApkInstallUtils", "Downloading to: " + downloadedFile.getAbsolutePath());


        // monitorDownload blocks in Thread.sleep, so it runs on its own thread rather than the
        // caller's.
        new Thread(() -> monitorDownload(downloadId, downloadManager, listener, context, downloadedFile)).start();
    }

    // 轮询下载状态，直到下载成功、失败或出现异常
    public static void monitorDownload(long downloadId, DownloadManager downloadManager, DownloadProgressListener listener, Context context, File file) {
        boolean isDownloadComplete = false;


        // The loop ends on success, failure, a query exception or an interrupt; pending, running
        // and paused statuses just wait for the next poll.
        while (!isDownloadComplete) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(query);
                // An empty cursor leaves isDownloadComplete false, so polling simply continues.
                if (cursor != null && cursor.moveToFirst()) {
                    int bytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    int totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int downloadedBytes = cursor.getInt(bytesIndex);
                    int totalBytes = cursor.getInt(totalIndex);

                    // The total is -1 while the size is unknown, so no progress is sent then.
                    // Example: 3,500,000 of 7,000,000 bytes gives 350,000,000 / 7,000,000 = 50;
                    // multiplying by 100L keeps the product in long range.
                    if (totalBytes > 0) {
                        final int progress = (int) ((downloadedBytes * 100L) / totalBytes);
                        if (listener != null) {
                            // Each poll posts a new Runnable to the main looper, so the listener
                            // receives progress on the UI thread.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                progressDialog.dismiss();
                                listener.onProgress(progress);
                            });
                        }
                    }
                    int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(statusIndex);
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            isDownloadComplete = true;
                            if (listener != null) {
                                progressDialog.dismiss();
                                CommonAppConfig.getInstance().setCheckUpdate(false);
                                listener.onComplete();
                            }
                            // installApk runs on the polling thread whether or not a listener is
                            // present.
                            installApk(context, file);
                            break;

                        case DownloadManager.STATUS_FAILED:
                            isDownloadComplete = true; // Treat failed as complete for monitoring loop purposes
                            if (listener != null) {
                                progressDialog.dismiss();
                                CommonAppConfig.getInstance().setCheckUpdate(false);
                                listener.onError("下载失败");
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                Log.e("ApkInstallUtils", "Error querying download status", e);
                // Keeps a single terminal callback in case the exception comes after success or
                // failure was already reported.
                if (listener != null && !isDownloadComplete) { // Only notify if not already complete/failed
                    progressDialog.dismiss();
                    CommonAppConfig.getInstance().setCheckUpdate(false);
                    listener.onError("下载状态查询异常");
                }
                isDownloadComplete = true; // Stop monitoring on exception
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (!isDownloadComplete) {
                try {
                    Thread.sleep(500); // Poll delay
                } catch (InterruptedException e) {
                    // Re-setting the interrupt flag keeps the interrupt visible to the thread's
                    // owner after the loop exits.
                    Thread.currentThread().interrupt(); // Restore interrupted status
                    isDownloadComplete = true; // Stop monitoring if interrupted
                }
            }
        }
    }

    public static void installApk(Context context, File downloadedFile) {
        if (downloadedFile != null && downloadedFile.exists()) {
            try {
                // The installer runs in another process, so it gets a content URI;
                // FLAG_GRANT_READ_URI_PERMISSION below lets it read the file.
                Uri apkUri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".fileprovider", // Authority must match FileProvider
                        downloadedFile
                );

                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(installIntent);
                Log.d("ApkInstallUtils", "Installation intent started for: " + downloadedFile.getAbsolutePath());

            } catch (Exception e) {
                Log.e("ApkInstallUtils", "Failed to start installation", e);
                Toast.makeText(context, "安装启动失败，请检查权限或文件", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e("ApkInstallUtils", "APK file not found for installation");
            Toast.makeText(context, "APK 文件不存在", Toast.LENGTH_SHORT).show();
        }
    }
}
