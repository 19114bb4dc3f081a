/*
 * Binds an edit field to its TextInputLayout and forwards every focus change to
 * ClearIconHelper.onFocusChangedShowClear, which shows the end icon when the field loses focus
 * while holding text.
 */
package com.online.common.utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ClearIconFocusListener implements android.view.View.OnFocusChangeListener {

    public final TextInputEditText editText;

    public final TextInputLayout layout;

    public ClearIconFocusListener(TextInputLayout textInputLayout, final com.google.android.material.textfield.TextInputEditText editText) {
        this.editText = editText;
        this.layout = textInputLayout;
    }

    @Override
    public final void onFocusChange(android.view.View v, boolean hasFocus) {
        ClearIconHelper.onFocusChangedShowClear(editText, layout, v, hasFocus);
    }
}
