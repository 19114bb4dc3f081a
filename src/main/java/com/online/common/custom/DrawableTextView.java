/*
 * Text view that draws up to four compound drawables at fixed pixel sizes set in XML rather than
 * at their intrinsic sizes. The constructor reads the sizes and the initial drawables once. onDraw
 * passes the drawable fields to the overridden setCompoundDrawablesWithIntrinsicBounds on every
 * draw, and each setter stores a drawable and calls invalidate so the next draw applies it.
 */
package com.online.common.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.online.common.AppResources;

public class DrawableTextView extends AppCompatTextView {
    /**
     * Final pixel sizes, one width and height pair per side; an unset attribute yields 0, and
     * therefore 0 by 0 bounds for that side's drawable.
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
     * Current drawables, with null meaning none on that side; writing these public fields directly
     * skips the invalidate that the setters perform.
     */
    public Drawable topDrawable;
    public Drawable leftDrawable;
    public Drawable rightDrawable;
    public Drawable bottomDrawable;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.styleable.DrawableTextView);

        // Each size is cast from a pixel float, so a 24.6 px dimension becomes 24.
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

    /**
     * Getters return the stored fields rather than what setCompoundDrawables last received, though
     * onDraw brings the two back in line on each draw.
     */
    public Drawable getBottomDrawable() {
        return bottomDrawable;
    }

    public Drawable getLeftDrawable() {
        return leftDrawable;
    }

    public Drawable getRightDrawable() {
        return rightDrawable;
    }

    public Drawable getTopDrawable() {
        return topDrawable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Calling this on every draw lets a setter's new drawable appear after invalidate; each
        // call also resets the bounds of all non-null drawables.
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    public void setBottomDrawable(Drawable bottomDrawable) {
        this.bottomDrawable = bottomDrawable;
        // invalidate schedules onDraw, which applies the new drawable at the configured bottom
        // size.
        invalidate();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top,
                                                        Drawable right, Drawable bottom) {
        // Ignores intrinsic sizes despite the method name, so callers elsewhere also get the XML
        // sizes. A drawable set through plain setCompoundDrawables keeps its own bounds only until
        // the next onDraw replaces it with the fields.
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
        invalidate();
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        invalidate();
    }

    public void setTopDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
        invalidate();
    }
}
