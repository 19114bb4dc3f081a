package com.online.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.online.common.R;

/**
 * Glide-backed image loader. Every method returns without loading when com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context) is false.
 */
public class GlideEngine implements com.luck.picture.lib.engine.ImageEngine {

    /**
     * Returns the shared Glide engine
     *
     * @return shared engine
     */
    public static GlideEngine createGlideEngine() {
        // All callers share the one instance from GlideEngineHolder.
        return GlideEngineHolder.instance;
    }


    /**
     * Load an album cover
     *
     * @param context   Context
     * @param url       resource url
     * @param imageView showcase view
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Override gives 180x180 and sizeMultiplier halves it to 90x90. The image is then
        // center-cropped and given 8 px rounded corners.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * Load image
     *
     * @param context   Context
     * @param url       resource url
     * @param imageView showcase view
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // A fixed 200x200 decode size keeps grid cells cheap whatever the source size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * Load image
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Pause loading
     */
    @Override
    public void pauseRequests(Context context) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pause and resume act on the Glide request manager bound to this context.
        Glide.with(context)
                .pauseRequests();


    }

    /**
     * Resume request
     */
    @Override
    public void resumeRequests(Context context) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .resumeRequests();


    }

    /**
     * 将给定的参数传入，其余使用默认配置
     * @param context
     * @param imageView
     * @param url
     * @param width
     * @param height
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        // Only the size is set by the caller; every other option keeps Glide's default.
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

}
