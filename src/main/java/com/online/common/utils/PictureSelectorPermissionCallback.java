package com.online.common.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.online.common.R;
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper;

import mediapicker.ImagePickCallback;
import pickerstyle.AttachedBottomUIStyle;
import pickerstyle.SelectorUiStyle;
import pickerstyle.TitleBarUiStyle;

public final class PictureSelectorPermissionCallback implements PermissionHelper.PermissionCallback {
    public final AppCompatActivity activity;
    public final int maxCount;
    public final ImagePickCallback callback;

    public PictureSelectorPermissionCallback(AppCompatActivity activity, int maxCount, ImagePickCallback callback) {
        this.activity = activity; this.maxCount = maxCount; this.callback = callback;
    }

    @Override
    public void onGranted() {
        // Video max is 0, so no video can be picked; up to maxCount items, with the camera entry
        // shown.
        VideoLocalUtil.PictureSelectorBuilder builder = new VideoLocalUtil.PictureSelectorBuilder(activity, 1)
                .isDisplayCamera(true)
                .setMaxSelectNum(maxCount)
                .setMaxVideoSelectNum(0);
        SelectorUiStyle style = createPictureSelectorStyle(activity);
        builder.setSelectorUIStyle(style)
                .forResult(callback)
                .start2();
    }

    @Override
    public void onDenied() {
    }

    /**
     * Builds the selector look: small title without a divider line, white status and bottom bars
     * with black text, and an expand icon.
     */
    private SelectorUiStyle createPictureSelectorStyle(AppCompatActivity context) {
        SelectorUiStyle selectMainStyle = new SelectorUiStyle();
        TitleBarUiStyle titleBarStyle = selectMainStyle.getTitleBarStyle();
        titleBarStyle.titleTextSize = 12;
        titleBarStyle.displayLine = false;
        selectMainStyle.titleBarStyle = titleBarStyle;
        // Read once and reused for the status bar and both bottom bar backgrounds.
        int white = context.getResources().getColor(R.color.white);
        // The status bar style is set through a static accessor, not on the new style object.
        SelectorUiStyle.getStatusBarStyle().color = white;
        SelectorUiStyle.getStatusBarStyle().darkText = false;
        AttachedBottomUIStyle bottomBarStyle = selectMainStyle.getBottomBarStyle();
        bottomBarStyle.backgroundColor = white;
        bottomBarStyle.containerColor = white;
        bottomBarStyle.textColor = context.getResources().getColor(R.color.color_black);
        bottomBarStyle.leftIconRes = R.drawable.arrow_left;
        bottomBarStyle.expandIconRes = R.drawable.icon_expand;
        bottomBarStyle.showExpandIcon = true;
        selectMainStyle.bottomBarStyle = bottomBarStyle;
        return selectMainStyle;
    }
}
