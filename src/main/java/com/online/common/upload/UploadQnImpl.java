/*
 * upload() resets the state and calls uploadNext. uploadNext skips empty beans, then either
 * compresses an image through Luban or calls uploadFile directly. onUploadComplete records the
 * remote name and url and advances to the next bean, so at most one file is in flight. The first
 * failure ends the run with finish(false), and reaching the end ends it with finish(true) unless
 * only empty beans were given. cancelUpload sets a flag that every step checks; after that, the
 * callback is never called.
 */
package com.online.common.upload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.online.common.CommonAppConfig;
import com.online.common.utils.DebugLog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import top.zibin.luban.Luban;
import upload.callback.UploadRenameAdapter;
import upload.callback.UploadResultHandler;

/**
 * Qiniu form upload of a list of files, one after another. Images are compressed with Luban
 * first; a file given only as a content Uri is read and sent as bytes. Each uploaded bean gets
 * its key as remote file name and domain + key as access url.
 */
public class UploadQnImpl implements UploadStrategy {

    public final Context context;
    public final String token;
    public final String domain;
    public final UploadManager uploadManager;
    public final UploadRenameAdapter renameAdapter = new UploadRenameAdapter(this);
    /**
     * The list being uploaded. Beans are updated in place, and the same list goes back to the
     * callback.
     */
    public List<UploadBean> uploadBeans;
    /**
     * Index of the bean being uploaded; it also becomes part of each remote name.
     */
    public int currentIndex;
    public UploadCallback callback;
    public boolean cancelled;
    /**
     * Copy of a Uri's content while it uploads; it is deleted when that upload completes.
     */
    private File tempFile;

    public UploadQnImpl(Context context, String token, String upHost, String domain) {
        this.context = context;
        this.token = token;
        this.domain = domain == null ? "" : domain;
        // no upload statistics are sent to Qiniu's log server
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
        String host = upHost == null ? "" : upHost.replaceFirst("^https?://", "");
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps(upHost == null || !upHost.startsWith("http://"))
                .putThreshhold(Integer.MAX_VALUE)
                .build();
        uploadManager = new UploadManager(config);
    }

    @Override
    public void upload(List<UploadBean> arr, boolean saveFile, UploadCallback callback) {
        this.uploadBeans = arr;
        this.callback = callback;
        // Resetting here lets one instance run a new list after a previous run.
        this.currentIndex = 0;
        this.cancelled = false;
        uploadNext();
    }

    public void uploadNext() {
        if (cancelled) {
            return;
        }
        // beans with neither a file nor a Uri are empty slots and are skipped
        while (currentIndex < uploadBeans.size() && !hasContent(uploadBeans.get(currentIndex))) {
            currentIndex++;
        }
        if (currentIndex >= uploadBeans.size()) {
            // a list holding only empty slots uploaded nothing: that is no success (EditProfile's
            // avatar bean hears every UploadInfoEvent, also the voice screen's)
            boolean any = uploadBeans.isEmpty();
            for (UploadBean b : uploadBeans) {
                any |= hasContent(b);
            }
            finish(any);
            return;
        }
        UploadBean bean = uploadBeans.get(currentIndex);
        File file = bean.getOriginFile();
        // Only an image that exists as a file goes through Luban. ignoreBy(100) leaves files under
        // 100 KB uncompressed, and compressed copies go to the cache directory; the compress
        // listener carries on from there.
        if (bean.getType() == UploadBean.IMG && file != null && file.isFile()) {
            Luban.with(context)
                    .load(file)
                    .ignoreBy(100)
                    .setTargetDir(context.getCacheDir().getAbsolutePath())
                    .setRenameListener(renameAdapter)
                    .setCompressListener(new UploadQnCompressListener(this))
                    .launch();
        } else {
            uploadFile(bean);
        }
    }

    public void uploadFile(UploadBean bean) {
        if (cancelled) {
            return;
        }
        File file = bean.getOriginFile();
        // the SDK reads the extra params map, so it is given an empty one rather than null
        UploadOptions options = new UploadOptions(new java.util.HashMap<String, String>(), null, false, null, renameAdapter);
        UploadResultHandler handler = new UploadResultHandler(0, this, bean);
        if (file != null && file.isFile()) {
            // The remote key comes from rename, not from the local name, and keeps only the
            // extension.
            uploadManager.put(file, rename(file.getName()), token, handler, options);
            return;
        }
        // When a bean has both, the video Uri is preferred.
        Uri uri = bean.getVideoUri() != null ? bean.getVideoUri() : bean.getImageUri();
        File copy = copyUri(uri);
        // An unreadable Uri ends the whole run, just as a failed upload would.
        if (copy == null) {
            DebugLog.e("UploadQnImpl", "无法读取文件: " + uri);
            bean.setSuccess(false);
            finish(false);
            return;
        }
        String name = uri.getLastPathSegment();
        // A name without an extension takes one from the type name: a last segment "1234" with
        // type name "mp4" becomes "file.mp4", so the key ends in ".mp4".
        if (!TextUtils.isEmpty(bean.getTypeName()) && (name == null || !name.contains("."))) {
            name = "file." + bean.getTypeName();
        }
        // Kept so that onUploadComplete can delete the copy.
        tempFile = copy;
        uploadManager.put(copy, rename(name), token, handler, options);
    }

    public void onUploadComplete(UploadBean bean, String key, ResponseInfo info, JSONObject response) {
        // Cleanup comes before the cancel check, so a cancelled run still removes its copy.
        if (tempFile != null) {
            tempFile.delete();
            tempFile = null;
        }
        if (cancelled) {
            return;
        }
        if (info != null && info.isOK()) {
            bean.setSuccess(true);
            bean.setRemoteFileName(key);
            // No separator is added: domain "d/" and key "k.jpg" give "d/k.jpg", and an empty
            // domain leaves just the key.
            bean.setRemoteAccessUrl(domain + key);
            // currentIndex advances only on success, so after a failure it still points at the
            // failed bean.
            currentIndex++;
            uploadNext();
        } else {
            DebugLog.e("UploadQnImpl", "上传失败: " + info);
            bean.setSuccess(false);
            // The remaining beans are left untouched and keep whatever success flag they already
            // had.
            finish(false);
        }
    }

    /**
     * Remote name: uid, time and index, keeping the file's extension.
     */
    public String rename(String filePath) {
        String ext = "";
        if (filePath != null) {
            String name = new File(filePath).getName();
            // For example, "a/photo.jpg" gives ".jpg", and a name without a dot gives no
            // extension.
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                ext = name.substring(dot);
            }
        }
        // Joins uid, milliseconds and index: uid 42 at index 1 gives "42_<millis>_1.jpg".
        return CommonAppConfig.getInstance().getUid() + "_" + System.currentTimeMillis() + "_" + currentIndex + ext;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancelUpload() {
        // Only sets the flag. A request already handed to the SDK keeps running, but its result is
        // ignored.
        cancelled = true;
    }

    public void finish(boolean success) {
        if (callback != null) {
            callback.onFinish(uploadBeans, success);
        }
    }

    private static boolean hasContent(UploadBean bean) {
        File file = bean.getOriginFile();
        // An origin file counts only if it exists as a regular file; a Uri counts just by being
        // present, before anyone tries to read it.
        return (file != null && file.isFile()) || bean.getVideoUri() != null || bean.getImageUri() != null;
    }

    private File copyUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        File dest = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream from the resolver is treated as unreadable.
            if (in == null) {
                return null;
            }
            // The temp file goes in the app cache; a null suffix gives ".tmp", so the name does
            // not carry the source's extension.
            dest = File.createTempFile("upload", null, context.getCacheDir());
            try (OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return dest;
        } catch (Exception e) {
            DebugLog.e("UploadQnImpl", "读取失败: " + e.getMessage());
            // A partial copy is deleted on any failure.
            if (dest != null) {
                dest.delete();
            }
            return null;
        }
    }
}
