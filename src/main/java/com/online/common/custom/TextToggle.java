/*
 * Shows the on text or the off text in a bound TextView as the selected state changes.
 */
package com.online.common.custom;

import android.view.View;
import android.widget.TextView;

/**
 * 根据状态设置不同文字的ToggleBinder，一般设置到TextView
 */
public final class TextToggle implements ToggleBinder {

    public final String onText;
    public final String offText;
    public TextView textView;

    public TextToggle(String on, String off) {
        onText = on;
        offText = off;
    }

    @Override
    public final void setSelected(boolean selected) {
        // bindView must run first; before that, textView is null.
        textView.setText(selected ? onText : offText);
    }

    @Override
    public final void bindView(View view) {
        // Any view that is not a TextView throws ClassCastException here.
        textView = (TextView) view;
    }
}
