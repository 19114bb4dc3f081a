/*
 * Static helpers that attach a clear-text end icon to a TextInputLayout. alwaysShow sets a custom
 * icon that stays visible. enableAutoShow uses the built-in clear mode and wires a
 * ClearIconTextWatcher and a ClearIconFocusListener to drive visibility. Both route icon clicks
 * through ClearTextClickListener, which calls back into the two clear methods here.
 */
package com.online.common.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 清除图标帮助类
 */
public class ClearIconHelper {
    public static void onFocusChangedShowClear(final TextInputEditText editText, final TextInputLayout textLayout, final View view, boolean hasFocus) {
        // Only ever shows the icon; gaining focus, or losing it with an empty field, leaves
        // visibility untouched.
        if (!hasFocus) {
            // 失去焦点且有内容时显示清除图标
            if (editText.getText() != null && editText.getText().length() > 0) {
                textLayout.setEndIconVisible(true);
            }
        }
    }

    public static void alwaysShow(TextInputLayout textLayout, final com.google.android.material.textfield.TextInputEditText editText, int iconRes) {
        // With either argument null the call does nothing and raises no error.
        if (textLayout != null && editText != null) {
            // 设置为自定义图标模式
            textLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            // 设置图标
            Drawable iconDrawable = ContextCompat.getDrawable(textLayout.getContext(), iconRes);
            textLayout.setEndIconDrawable(iconDrawable);
            // 设置图标点击事件（清空文本）
            textLayout.setEndIconOnClickListener(new ClearTextClickListener(editText, 0));
            // 永久显示图标
            textLayout.setEndIconVisible(true);
        }
    }

    public static void clearEditTextOnClick(final com.google.android.material.textfield.TextInputEditText editText, final View v) {
        editText.setText("");
    }

    public static void enableAutoShow(TextInputLayout textLayout, TextInputEditText editText) {
        if (textLayout != null && editText != null) {
            textLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
            // The clear mode's own click handling is replaced by ClearTextClickListener in mode 1.
            textLayout.setEndIconOnClickListener(new ClearTextClickListener(editText, 1));
            // 使用自定义的TextWatcher来控制图标显示
            editText.addTextChangedListener(new ClearIconTextWatcher(textLayout));
            // 监听焦点变化，失去焦点且有内容时显示图标
            editText.setOnFocusChangeListener(new ClearIconFocusListener(textLayout, editText));
        }
    }

    public static void clearEditText(final com.google.android.material.textfield.TextInputEditText editText, final View v) {
        editText.setText("");
    }
}
