/*
 * Wraps Glide for ImgLoader. Every display method drops the call when the Context is null, turns
 * its source into a load model, optionally applies a transformation and loads into an ImageView or
 * a drawable target. Strings go through model, so web addresses get a GlideUrl with extra headers
 * while paths and other strings load as they are. The class also measures and clears Glide's
 * caches, and it defines the blur used by displayBlur.
 */
package com.online.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.online.common.CommonAppContext;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Loads images for ImgLoader through Glide; remote URLs carry the app's referer header.
 */
public class CoilImgLoader {

    private static Object model(String url) {
        // Only strings starting with "http" are wrapped, which also covers "https". Empty strings,
        // null and local paths pass through unchanged for Glide to resolve.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            return new GlideUrl(url, new GlideHeaders());
        }
        return url;
    }

    private static boolean gone(Context context) {
        // The check covers null only.
        return context == null;
    }

    public void display(Context context, String url, ImageView target) {
        if (gone(context)) return;
        Glide.with(context).load(model(url)).into(target);
    }

    public void display(Context context, File file, ImageView target) {
        if (gone(context)) return;
        Glide.with(context).load(file).into(target);
    }

    public void display(Context context, Uri uri, ImageView target) {
        if (gone(context)) return;
        Glide.with(context).load(uri).into(target);
    }

    public void display(Context context, int resId, ImageView target) {
        if (gone(context)) return;
        Glide.with(context).load(resId).into(target);
    }

    public void displayAvatar(Context context, String url, ImageView target) {
        if (gone(context)) return;
        Glide.with(context).load(model(url)).apply(RequestOptions.circleCropTransform()).into(target);
    }

    public void displayCircle(Context context, String path, ImageView target) {
        if (gone(context)) return;
        Glide.with(context).load(model(path)).apply(RequestOptions.circleCropTransform()).into(target);
    }

    public void displayRounded(Context context, String path, ImageView target, int roundingRadius) {
        if (gone(context)) return;
        // CenterCrop runs first, so the corners are cut on the cropped picture. The radius is
        // raised to at least 1 because Glide's RoundedCorners rejects a radius of 0 or less, so 0
        // or -5 becomes 1.
        Glide.with(context).load(model(path)).transform(new CenterCrop(), new RoundedCorners(Math.max(1, roundingRadius))).into(target);
    }

    public void displayBlur(Context context, String url, ImageView target) {
        if (gone(context)) return;
        // The picture is cropped to the view first, then the cropped bitmap is blurred.
        Glide.with(context).load(model(url)).transform(new CenterCrop(), new BlurTransformation()).into(target);
    }

    public void displayDrawable(Context context, String url, ImgLoader.DrawableCallback callback) {
        if (gone(context)) return;
        Glide.with(context).load(model(url)).into(new DrawableTargetOne(callback));
    }

    public void displayDrawable(Context context, File file, ImgLoader.DrawableCallback callback) {
        if (gone(context)) return;
        Glide.with(context).load(file).into(new DrawableTargetTwo(callback));
    }

    /**
     * A frame of the video as its thumbnail.
     */
    public void displayVideoThumb(Context context, String url, ImageView target) {
        if (gone(context)) return;
        thumb(Glide.with(context).load(model(url))).into(target);
    }

    public void displayVideoThumb(Context context, Uri uri, ImageView target) {
        if (gone(context)) return;
        thumb(Glide.with(context).load(uri)).into(target);
    }

    public void displayVideoThumb(Context context, File file, ImageView target) {
        if (gone(context)) return;
        thumb(Glide.with(context).load(file)).into(target);
    }

    private static <T> RequestBuilder<T> thumb(RequestBuilder<T> builder) {
        // frameOf(0) asks Glide's video decoder for the frame at time 0 microseconds; centerCrop
        // fills the view.
        return builder.apply(RequestOptions.frameOf(0).centerCrop());
    }

    public void setNullDrawable(ImageView target) {
        // Cancels any pending request on the view first, so a load that finishes later cannot put
        // a picture back.
        Glide.with(target).clear(target);
        target.setImageDrawable(null);
    }

    /**
     * Empties the memory cache now and the disk cache on a worker thread.
     */
    public void clearImageCache() throws IOException {
        Context context = CommonAppContext.getInstance();
        // Glide allows clearMemory only on the main thread. From any other thread the memory cache
        // is left as it is, and only the disk task runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
        new Thread(new DiskCacheClearTask()).start();
    }

    /**
     * Size of the disk cache as text, e.g. "1.25M".
     */
    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(CommonAppContext.getInstance());
        long size = dir == null ? 0 : folderSize(dir);
        // Converts bytes to megabytes: 1310720 / 1024 / 1024 = 1.25, printed as "1.25M". A null
        // cache directory reads "0.00M", and Locale.US fixes the decimal point.
        return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }

    /**
     * Sums file lengths recursively; a directory whose listFiles returns null counts as 0.
     */
    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    /**
     * Blurs by shrinking the picture eightfold and scaling it back with filtering.
     */
    static class BlurTransformation extends BitmapTransformation {
        private static final byte[] ID = "com.online.common.glide.Blur".getBytes();

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Each side shrinks to an eighth, but never below 1 pixel: 800x600 becomes 100x75, and
            // a 5x5 picture becomes 1x1.
            int w = Math.max(1, toTransform.getWidth() / 8);
            int h = Math.max(1, toTransform.getHeight() / 8);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            // Filtered upscaling back to the source size smears the lost detail, which produces
            // the blur. outWidth and outHeight are not used.
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // A constant key gives every blurred result one disk-cache identity, which matches
            // equals and hashCode below.
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            // All instances are equal, since the transformation takes no parameters; Glide relies
            // on this equality when it matches cache entries.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return BlurTransformation.class.hashCode();
        }
    }
}
