/*
 * Confirm handler for the delete dialog opened by DynamicMenuCallback; when the user confirms, it
 * asks that menu's activity to delete the menu's post.
 */
package com.online.common.activity;

import android.app.Dialog;

import com.online.common.utils.DialogUtil;

/**
 *删除确认回调
 */

public final class DeleteConfirmCallback implements DialogUtil.SimpleCallback {

    public final DynamicMenuCallback menu;

    public DeleteConfirmCallback(DynamicMenuCallback menu) {
        this.menu = menu;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        // The activity and bean are read through the menu when the click happens.
        menu.activity.delDynamic(menu.bean);
    }
}
