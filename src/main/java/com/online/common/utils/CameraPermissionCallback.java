/*
 * Once camera permission is granted, launches the system camera and has it write the photo into a
 * new image file, shared through the app's FileProvider URI. The file, its URI and this object are
 * then passed to CameraResultCallback, which handles the result. Before the camera opens,
 * beforeCamera lets the image callback prepare.
 */
package com.online.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.online.common.interfaces.ImageResultCallback;
import com.online.common.interfaces.PermissionCallback;

import java.io.File;

public final class CameraPermissionCallback extends PermissionCallback {

    public final ImageResultCallback imageCallback;
    public final FragmentActivity activity;
    public final boolean cropAfterCapture;

    public CameraPermissionCallback(FragmentActivity activity, boolean cropAfterCapture, ImageResultCallback imageCallback) {
        this.imageCallback = imageCallback;
        this.activity = activity;
        this.cropAfterCapture = cropAfterCapture;
    }

    @Override
    public final void onAllGranted() {
        // imageCallback may be null, and the camera still opens.
        if (imageCallback != null) {
            imageCallback.beforeCamera();
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 创建临时文件
        final File f = MediaUtil.createImageFile();
        // 将File对象转换为Uri并启动照相程序
        Uri u = FileProvider.getUriForFile(activity, "com.online.xtbapp.fileprovider", f);
        // The camera app needs both read and write grants on the content URI to save into the
        // file.
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);//将拍取的照片保存到指定URI
        ActivityResultUtil.startActivityForResult(activity, cameraIntent, new CameraResultCallback(this, u, f));
    }
}
