/*
 * Glide target that compresses a loaded video frame as JPEG at quality 60 and writes it under a
 * timestamped name in VideoLocalUtil's thumbnail directory. It then passes an UploadBean for that
 * file to the callback. If writing fails, the callback gets null instead. With no callback, the
 * file is still written.
 */
package com.online.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;

import app.util2.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ThumbnailSaveTarget extends CustomTarget<Bitmap> {
    public final CommonCallback callback;

    public ThumbnailSaveTarget(CommonCallback callback) { super(); this.callback = callback; }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The whole image is compressed in memory first, so the file gets the bytes in a single
        // write.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
        String videoThumbnailPath = null;
        FileOutputStream fos = null;
        try {
            String dir = VideoLocalUtil.getVideoThumbnailDir();
            File file = new File(dir, "thumbnails_" + System.currentTimeMillis() + ".png");
            fos = new FileOutputStream(file);
            fos.write(bos.toByteArray());
            fos.flush();
            // Set only after write and flush succeed, so a failed write leaves it null and the
            // callback receives a null bean.
            videoThumbnailPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // Both streams are closed whether or not the write failed.
            CommonUtil.closeQuietly(fos);
            CommonUtil.closeQuietly(bos);
        }

        if (callback != null) {
            UploadBean bean = null;
            if (videoThumbnailPath != null) {
                bean = new UploadBean();
                File remote = new File(videoThumbnailPath);
                bean.setOriginFile(remote);
            }
            callback.callback(bean);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
