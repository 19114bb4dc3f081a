package com.tencent.qcloud.tuikit.tuichat.classicui.glide.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 用 Glide 展示上部两个角为圆角的图片
 */
public class TopRoundedCornersTransformation extends BitmapTransformation {
    /**
     * The corner radius, in pixels of the output bitmap.
     */
    private final float radius; // 圆角半径

    public TopRoundedCornersTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // 创建输出Bitmap
        Bitmap output = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // Needed so the corners cut off by the clip stay transparent instead of being drawn
        // opaque.
        output.setHasAlpha(true); // 启用透明通道

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        // The radii array holds x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Only the first two corners get the radius.
        RectF rect = new RectF(0, 0, outWidth, outHeight);

        // 创建上部两个角为圆角的直角矩形
        path.addRoundRect(rect, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);

        // The clip must be set before drawing, or the bitmap would fill the square corners. The
        // source is scaled and centre-cropped to fill the whole outWidth by outHeight area.
        canvas.clipPath(path); // 裁剪出指定的圆角矩形区域

        // 将原始Bitmap绘制到输出Canvas上
        canvas.drawBitmap(TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), 0, 0, paint);

        return output;
    }

    /**
     * The key includes the radius so that different radii never share cached output. For example,
     * radius 8 gives "TopRoundedCornersTransformation(radius=8.0)".
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // 生成磁盘缓存键
        messageDigest.update(("TopRoundedCornersTransformation(radius=" + radius + ")").getBytes());
    }
}
