/*
 * Once every requested permission is granted, opens the system document picker restricted to
 * images and hands the result to an AlbumResultCallback built from this object, which carries the
 * activity, the multiple-selection flag and the image callback as public final fields.
 */
package com.online.common.utils;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.online.common.interfaces.ImageResultCallback;
import com.online.common.interfaces.PermissionCallback;

/**
 * 系统相册选择图片的权限回调
 */
public final class ImagePickPermissionCallback extends PermissionCallback {

    public final FragmentActivity activity;
    public final boolean allowMultiple;
    public final ImageResultCallback imageCallback;

    public ImagePickPermissionCallback(FragmentActivity activity, boolean allowMultiple, ImageResultCallback imageCallback) {
        super();
        this.activity = activity;
        this.allowMultiple = allowMultiple;
        this.imageCallback = imageCallback;
    }

    @Override
    public final void onAllGranted() {
        Intent intent = new Intent();
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream through
        // the content resolver.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        ActivityResultUtil.startActivityForResult(activity, intent, new AlbumResultCallback(this));
    }
}
