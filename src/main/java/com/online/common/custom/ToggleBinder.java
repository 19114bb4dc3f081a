/*
 * Binds a view once, then restyles it for each selected state.
 */
package com.online.common.custom;

import android.view.View;

/**
 * 当要展开或者收缩，可自定义更改View的状态
 */
public interface ToggleBinder {

    void setSelected(boolean selected);

    void bindView(View view);
}
