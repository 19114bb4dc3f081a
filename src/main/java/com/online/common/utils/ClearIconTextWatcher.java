/*
 * Shows a TextInputLayout's end icon only while its text is non-empty, checking on every change.
 * The before and after hooks stay empty because the new length alone decides.
 */
package com.online.common.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearIconTextWatcher implements TextWatcher {

    public final TextInputLayout layout;

    public ClearIconTextWatcher(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        layout.setEndIconVisible(null != s && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
