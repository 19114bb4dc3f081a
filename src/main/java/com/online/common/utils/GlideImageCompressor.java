/*
 * Loads an image through Glide, scaled to the target size, and re-encodes it as JPEG bytes at the
 * given quality (0 to 100). It returns null on any failure.
 */
package com.online.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import java.io.ByteArrayOutputStream;

public class GlideImageCompressor {
    public static byte[] compressImageFromUrl(Context context, String url, int targetWidth, int targetHeight, int quality) {
        // futureTarget.get() blocks the calling thread until Glide finishes loading, so callers
        // should run this off the main thread.
        try {
            // 使用 Glide 下载并提交到目标尺寸
            FutureTarget<Bitmap> futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .submit(targetWidth, targetHeight); // 设置目标尺寸

            // 获取压缩后的 Bitmap
            Bitmap resource = futureTarget.get();
            if (resource == null) {
                return null;
            }

            // 压缩为 JPEG 并输出为 byte[]
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            resource.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            // Clearing after compress hands the bitmap back to Glide. The bytes already copied
            // into the stream stay valid.
            Glide.with(context).clear(futureTarget); // 建议释放 bitmap 内存
            return stream.toByteArray();
        } catch (Exception e) {
            Log.e("GlideImageCompressor", LogHelper.printStackTraceAndStartMessage(e, "compressImageFromUrl error: ").append(e.getMessage()).toString());
            return null;
        }
    }
}
