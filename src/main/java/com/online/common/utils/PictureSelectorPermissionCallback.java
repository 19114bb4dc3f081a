/*
 * Permission callback. Once access is granted, it opens an image picker through
 * VideoLocalUtil.PictureSelectorBuilder with the camera entry shown, at most maxCount selections
 * and a video limit of 0. Picked media go straight to the caller's OnResultCallbackListener.
 * Denial does nothing. The style is built again from the activity's resources on each grant.
 */
package com.online.common.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.online.common.R;
import com.online.common.utils.PermissionHelper;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;

public final class PictureSelectorPermissionCallback implements PermissionHelper.PermissionCallback {
    public final AppCompatActivity activity;
    public final int maxCount;
    public final OnResultCallbackListener<LocalMedia> callback;

    public PictureSelectorPermissionCallback(AppCompatActivity activity, int maxCount, OnResultCallbackListener<LocalMedia> callback) {
        this.activity = activity; this.maxCount = maxCount; this.callback = callback;
    }

    @Override
    public void onGranted() {
        VideoLocalUtil.PictureSelectorBuilder builder = new VideoLocalUtil.PictureSelectorBuilder(activity, 1)
                .isDisplayCamera(true)
                .setMaxSelectNum(maxCount)
                .setMaxVideoSelectNum(0);
        // The style is built after the limits and applied before forResult and start2, so the
        // picker opens with it.
        PictureSelectorStyle style = createPictureSelectorStyle(activity);
        builder.setSelectorUIStyle(style)
                .forResult(callback)
                .start2();
    }

    @Override
    public void onDenied() {
    }

    /**
     * Title and bottom bar styles are read from their getters, edited, and written back with their
     * setters, so their changes end up in the returned object.
     */
    private PictureSelectorStyle createPictureSelectorStyle(AppCompatActivity context) {
        PictureSelectorStyle selectMainStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = selectMainStyle.getTitleBarStyle();
        titleBarStyle.setTitleTextSize(12);
        titleBarStyle.setDisplayTitleBarLine(false);
        selectMainStyle.setTitleBarStyle(titleBarStyle);
        // White is resolved once and reused for the status bar color and both bottom bar
        // backgrounds.
        int white = context.getResources().getColor(R.color.white);
        // The status bar style is read through the getter, which hands out a fresh object while
        // none is set, so these two settings do not reach the returned style.
        selectMainStyle.getSelectMainStyle().setStatusBarColor(white);
        selectMainStyle.getSelectMainStyle().setDarkStatusBarBlack(false);
        BottomNavBarStyle bottomBarStyle = selectMainStyle.getBottomBarStyle();
        bottomBarStyle.setBottomNarBarBackgroundColor(white);
        bottomBarStyle.setBottomPreviewNarBarBackgroundColor(white);
        // Preview text uses the app's black color, which stands out on the white preview bar set
        // just above.
        bottomBarStyle.setBottomPreviewNormalTextColor(context.getResources().getColor(R.color.color_black));
        bottomBarStyle.setBottomOriginalDrawableLeft(R.drawable.arrow_left);
        bottomBarStyle.setBottomSelectNumResources(R.drawable.icon_expand);
        bottomBarStyle.setCompleteCountTips(true);
        selectMainStyle.setBottomBarStyle(bottomBarStyle);
        return selectMainStyle;
    }
}
