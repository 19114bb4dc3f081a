/*
 * Static facade for image loading: every method passes its arguments unchanged to one shared
 * CoilImgLoader, so callers never hold a loader themselves. Overloads take a URL or path string, a
 * File, a Uri or a resource id. Results go straight into an ImageView, or for displayDrawable to a
 * DrawableCallback, the interface the Glide drawable targets in this package report to.
 */
package com.online.common.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

//图片工具类
public class ImgLoader {

    /**
     * Created once when the class loads and shared by all calls, so any state it keeps is
     * app-wide.
     */
    public static final CoilImgLoader loader = new CoilImgLoader();
    public static final String WBBP_FORMAT = "?imageMogr2/format/webp";

    /**
     * 清除圖片緩存
     */
    public static void clearImageCache() throws IOException {
        // Passes on the loader's IOException, so callers must handle a failed clear.
        loader.clearImageCache();
    }

    /**
     * 载入圖片
     */
    public static void display(Context context, String url, ImageView target) {
        loader.display(context, url,target);
    }

    /**
     * 显示头像
     */
    public static void displayAvatar(Context context, String url, ImageView target) {
        loader.displayAvatar(context, url, target);

    }

    /**
     * 载入模糊圖片
     */
    public static void displayBlur(Context context, String url, ImageView target) {
        loader.displayBlur(context, url, target);
    }

    /**
     * 載入圓形圖片
     */
    public static void displayCircle(Context context, String path, ImageView target) {
        loader.displayCircle(context, path, target);
    }

    /**
     * Unlike display, the result goes to the callback rather than into a view, so the caller gets
     * the Drawable itself.
     */
    public static void displayDrawable(Context context, String url, DrawableCallback callback) {
        loader.displayDrawable(context, url, callback);
    }

    /**
     * roundingRadius is passed through as is, in whatever unit the loader expects.
     */
    public static void displayRounded(Context context, String path, ImageView target, int roundingRadius) {
        loader.displayRounded(context, path,target,roundingRadius);
    }

    /**
     * 視頻封面(缩略圖)
     */
    public static void displayVideoThumb(Context context, String url, ImageView target) {
        loader.displayVideoThumb(context, url, target);
    }

    /**
     * 獲取緩存大小
     */
    public static String getCacheSize() {
        return loader.getCacheSize();
    }

    /**
     * set 控件的Drawable为null
     */
    public static void setNullDrawable(ImageView target) {
        loader.setNullDrawable(target);
    }

    /**
     * 载入圖片
     */
    public static void display(Context context, File file, ImageView target) {
        loader.display(context, file,target);
    }

    public static void displayDrawable(Context context, File file, DrawableCallback callback) {
        loader.displayDrawable(context, file, callback);
    }

    /**
     * 視頻封面(缩略圖)
     */
    public static void displayVideoThumb(Context context, Uri data, ImageView target) {
        loader.displayVideoThumb(context, data, target);
    }

    public static void display(Context context, Uri data, ImageView target) {
        loader.display(context, data, target);
    }

    /**
     * 視頻封面(缩略圖)
     */
    public static void displayVideoThumb(Context context, File file, ImageView target) {
        loader.displayVideoThumb(context, file, target);
    }

    public static void display(Context context, int resId, ImageView target) {
        loader.display(context, resId,target);

    }

    /**
     * Implemented by callers of displayDrawable; the drawable targets call onLoadFailed on failure
     * and onLoadSuccess with the loaded Drawable.
     */
    public interface DrawableCallback {

        void onLoadFailed();

        void onLoadSuccess(Drawable drawable);
    }

}
