/*
 * Checkbox that shows up to four compound drawables at fixed pixel sizes from XML instead of their
 * intrinsic sizes. Sizes and initial drawables are read once in the constructor, and onDraw
 * reapplies the current drawable fields with those sizes on every draw. It reads the same
 * attribute set as DrawableTextView.
 */
package com.online.common.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.online.common.AppResources;

public class DrawableCheckBox extends AppCompatCheckBox {
    /**
     * Sizes are final and in pixels, truncated from the attribute dimension; an unset size is 0,
     * which gives that drawable 0 by 0 bounds.
     */
    public final int topWidth;
    public final int topHeight;
    public final int leftWidth;
    public final int leftHeight;
    public final int rightWidth;
    public final int rightHeight;
    public final int bottomWidth;
    public final int bottomHeight;

    /**
     * A null field means no drawable on that side.
     */
    public Drawable topDrawable;
    public Drawable leftDrawable;
    public Drawable rightDrawable;
    public Drawable bottomDrawable;

    public DrawableCheckBox(Context context) {
        this(context, null);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.styleable.DrawableTextView);

        // getDimension converts dp or sp to pixels as a float, so 24.6 px becomes 24.
        topWidth = (int) typedArray.getDimension(AppResources.styleable.DrawableTextView_dt_top_width, 0);
        topHeight = (int) typedArray.getDimension(AppResources.styleable.DrawableTextView_dt_top_height, 0);
        leftWidth = (int) typedArray.getDimension(AppResources.styleable.DrawableTextView_dt_left_width, 0);
        leftHeight = (int) typedArray.getDimension(AppResources.styleable.DrawableTextView_dt_left_height, 0);
        rightWidth = (int) typedArray.getDimension(AppResources.styleable.DrawableTextView_dt_right_width, 0);
        rightHeight = (int) typedArray.getDimension(AppResources.styleable.DrawableTextView_dt_right_height, 0);
        bottomWidth = (int) typedArray.getDimension(AppResources.styleable.DrawableTextView_dt_bottom_width, 0);
        bottomHeight = (int) typedArray.getDimension(AppResources.styleable.DrawableTextView_dt_bottom_height, 0);

        topDrawable = typedArray.getDrawable(AppResources.styleable.DrawableTextView_dt_top_drawable);
        leftDrawable = typedArray.getDrawable(AppResources.styleable.DrawableTextView_dt_left_drawable);
        rightDrawable = typedArray.getDrawable(AppResources.styleable.DrawableTextView_dt_right_drawable);
        bottomDrawable = typedArray.getDrawable(AppResources.styleable.DrawableTextView_dt_bottom_drawable);

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reapplying the drawables here is how changes to the fields reach the view; each call
        // resets the bounds of every non-null drawable.
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * None of these setters requests a redraw, so the new drawable shows only once something else
     * redraws the checkbox.
     */
    public void setBottomDrawable(Drawable bottomDrawable) {
        this.bottomDrawable = bottomDrawable;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top,
                                                        Drawable right, Drawable bottom) {
        // Configured sizes replace intrinsic ones even when callers outside this class use this
        // method; each drawable is anchored at (0, 0).
        if (left != null) {
            left.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (top != null) {
            top.setBounds(0, 0, topWidth, topHeight);
        }
        if (right != null) {
            right.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, bottomWidth, bottomHeight);
        }
        setCompoundDrawables(left, top, right, bottom);
    }

    public void setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
    }

    public void setTopDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
    }
}
