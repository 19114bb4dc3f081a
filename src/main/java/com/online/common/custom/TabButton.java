/*
 * A vertical tab widget that shows an icon above a text label, both configured through XML styled
 * attributes. The constructor reads the attributes and loads an array of drawables.
 * onFinishInflate builds the icon and text child views from them, and setChecked later swaps the
 * icon and the text color. The first drawable is the unchecked icon and the last one the checked
 * icon, so a one-element array shows the same icon in both states. Calling setChecked before
 * inflation finishes only stores the flag, which onFinishInflate then applies.
 */
package com.online.common.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.online.common.R;

public class TabButton extends LinearLayout {
    public final Context context;
    /**
     * Display density, used to turn the dp top margin of the icon into pixels.
     */
    public final float density;
    public ImageView iconView;
    public TextView textView;
    /**
     * Stays null when no icon array attribute is given or the array is empty; iconCount then stays
     * 0.
     */
    public Drawable[] icons;
    public int iconCount;
    public final String tip;
    public final int iconSize;
    /**
     * Already in pixels from getDimension, so it is applied with COMPLEX_UNIT_PX to avoid scaling
     * it twice.
     */
    public final int textSize;
    public final int uncheckedTextColor;
    public final int checkedTextColor;
    public boolean checked;

    public TabButton(Context context) {
        this(context, null);
    }

    public TabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        // Missing attributes fall back to 0, false or a null tip, so an unset size gives a
        // zero-sized icon and text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabButton);
        int iconArrayId = typedArray.getResourceId(R.styleable.TabButton_tbn_icon_array_id, 0);
        tip = typedArray.getString(R.styleable.TabButton_tbn_tip);
        iconSize = (int) typedArray.getDimension(R.styleable.TabButton_tbn_icon_size, 0);
        textSize = (int) typedArray.getDimension(R.styleable.TabButton_tbn_text_size, 0);
        checkedTextColor = typedArray.getColor(R.styleable.TabButton_tbn_text_color_checked, 0);
        uncheckedTextColor = typedArray.getColor(R.styleable.TabButton_tbn_text_color_unchecked, 0);
        checked = typedArray.getBoolean(R.styleable.TabButton_tbn_checked, false);
        // TypedArray instances are pooled, so each must be recycled once its values have been
        // read.
        typedArray.recycle();
        if (iconArrayId != 0) {
            // Resource ids are collected and the array recycled before any drawable is loaded; a
            // zero id in the array would make getDrawable fail.
            TypedArray ta = getResources().obtainTypedArray(iconArrayId);
            int length = ta.length();
            int[] iconIds = new int[length];
            for (int i=0; i<length; i++) {
                iconIds[i] = ta.getResourceId(i, 0);
            }
            ta.recycle();
            iconCount = length;
            if (iconCount > 0) {
                icons = new Drawable[iconCount];
                for (int i=0; i<iconCount; i++) {
                    icons[i] = ContextCompat.getDrawable(context, iconIds[i]);
                }
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        LinearLayout.LayoutParams lp = new LayoutParams(iconSize, iconSize);
        // 4dp rounded to the nearest pixel, e.g. density 2.75 gives 11.0 + 0.5 = 11.5, cast to 11.
        int margin = (int) (4 * density + 0.5f);
        lp.setMargins(0, margin, 0, 0);
        iconView.setLayoutParams(lp);
        // the last icon is shown when checked, the first one otherwise
        if (icons != null && iconCount > 0) {
            if (checked) {
                iconView.setImageDrawable(icons[iconCount - 1]);
            } else {
                iconView.setImageDrawable(icons[0]);
            }
        }

        textView = new TextView(context);
        LayoutParams tlp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(tlp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(tip);
        textView.setTextColor(checked ? checkedTextColor : uncheckedTextColor);
        addView(iconView);
        addView(textView);
    }

    /**
     * The icon index stays in range because icons is only created when iconCount is at least 1;
     * before onFinishInflate both views are null and only the flag changes.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            if (textView != null) {
                textView.setTextColor(checkedTextColor);
            }
            if (iconView != null && icons != null) {
                iconView.setImageDrawable(icons[iconCount - 1]);
            }
        } else {
            if (iconCount > 0) {
                if (iconView != null && icons != null) {
                    iconView.setImageDrawable(icons[0]);
                }
            }
            if (textView != null) {
                textView.setTextColor(uncheckedTextColor);
            }
        }
    }
}
