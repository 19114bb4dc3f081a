/*
 * Passes the result of a Glide load to an ImgLoader.DrawableCallback: success hands over the
 * loaded Drawable, failure calls onLoadFailed, both using the callback set at construction.
 */
package com.online.common.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableTargetTwo extends SimpleTarget
{

    @Override
    public final void onLoadFailed(Drawable drawable)
    {
        // Nothing happens when no callback was supplied.
        if(callback != null)
            callback.onLoadFailed();
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition)
    {
        // The raw target types the resource as Object, so it is cast; anything other than a
        // Drawable would throw ClassCastException.
        Drawable drawable = (Drawable)obj;
        if(callback != null)
            callback.onLoadSuccess(drawable);
    }

    public final ImgLoader.DrawableCallback callback;


    public DrawableTargetTwo(ImgLoader.DrawableCallback drawablecallback)
    {
        super();
        callback = drawablecallback;
    }
}
