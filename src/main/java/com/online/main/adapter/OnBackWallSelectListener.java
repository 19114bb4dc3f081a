/*
 * Callback that receives the BackWallItem that was selected.
 */
package com.online.main.adapter;

import com.online.main.bean.BackWallItem;

public interface OnBackWallSelectListener {
    void onBackWallSelected(BackWallItem bean);
}
