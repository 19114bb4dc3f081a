/*
 * Swaps a bound ImageButton between the on drawable and the off drawable as the selected state
 * changes.
 */
package com.online.common.custom;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

/**
 * 设置图片不同状态的ToggleBinder
 */
public final class ImageDrawableToggle implements ToggleBinder {

    public final Drawable onDrawable;
    public final Drawable offDrawable;
    public ImageButton imageView;

    public ImageDrawableToggle(Drawable onDrawable, Drawable offDrawable) {
        this.onDrawable = onDrawable;
        this.offDrawable = offDrawable;
    }

    @Override
    public final void setSelected(boolean selected) {
        // bindView must run first, otherwise imageView is still null.
        imageView.setImageDrawable(selected ? onDrawable : offDrawable);
    }

    @Override
    public final void bindView(View view) {
        // The view must be an ImageButton; any other type throws ClassCastException here.
        imageView = (ImageButton) view;
    }
}
