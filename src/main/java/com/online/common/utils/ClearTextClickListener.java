/*
 * Click listener for a clear icon that empties its edit field: mode 0 goes through
 * ClearIconHelper.clearEditText, any other value through clearEditTextOnClick, and both set the
 * text to an empty string.
 */
package com.online.common.utils;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/**
 * 清除文本点击监听器
 */
public final class ClearTextClickListener implements android.view.View.OnClickListener {


    public final com.google.android.material.textfield.TextInputEditText editText;

    public final int mode;

    public ClearTextClickListener(TextInputEditText editText,int mode) {
        this.mode=mode;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:
                ClearIconHelper.clearEditText(editText, v);
                break;
            default:
                ClearIconHelper.clearEditTextOnClick(editText, v);
                break;
        }
    }
}
