/*
 * Adapts a Glide load to an ImgLoader.DrawableCallback: Glide calls onResourceReady or
 * onLoadFailed, and each result is passed on to the callback given at construction.
 */
package com.online.common.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableTargetOne extends SimpleTarget
{

    @Override
    public final void onLoadFailed(Drawable drawable)
    {
        // With a null callback, both outcomes are silently dropped.
        if(callback != null)
            callback.onLoadFailed();
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition)
    {
        // The target is raw, so the resource arrives as Object and must be cast; a non-Drawable
        // resource would throw ClassCastException.
        Drawable drawable = (Drawable)obj;
        if(callback != null)
            callback.onLoadSuccess(drawable);
    }

    public final ImgLoader.DrawableCallback callback;


    public DrawableTargetOne(ImgLoader.DrawableCallback drawablecallback)
    {
        super();
        callback = drawablecallback;
    }
}
