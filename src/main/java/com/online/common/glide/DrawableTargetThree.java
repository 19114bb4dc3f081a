/*
 * Bridges a Glide load to an ImgLoader.DrawableCallback, passing the loaded Drawable or the
 * failure to the callback fixed in the constructor.
 */
package com.online.common.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableTargetThree extends SimpleTarget
{

    @Override
    public final void onLoadFailed(Drawable drawable)
    {
        // A null callback makes both outcomes no-ops.
        if(callback != null)
            callback.onLoadFailed();
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition)
    {
        // Because the raw SimpleTarget types the resource as Object, it is cast here; any other
        // resource type would throw ClassCastException.
        Drawable drawable = (Drawable)obj;
        if(callback != null)
            callback.onLoadSuccess(drawable);
    }

    public final ImgLoader.DrawableCallback callback;


    public DrawableTargetThree(ImgLoader.DrawableCallback drawablecallback)
    {
        super();
        callback = drawablecallback;
    }
}
