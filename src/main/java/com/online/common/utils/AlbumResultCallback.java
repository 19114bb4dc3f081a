/*
 * Handles the result of an album pick: a cancelled pick shows a toast, and a picked image is
 * either sent to cropping or copied into the app's image folder and handed to the image callback.
 * The copy is cached under an MD5 of the content URI, so picking the same URI again reuses a
 * non-empty file without reading it. The activity, the allowMultiple flag and the imageCallback
 * all come from the ImagePickPermissionCallback given to the constructor, and they are read again
 * on each result.
 */
package com.online.common.utils;

import android.content.Intent;
import android.net.Uri;

import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.AppResources;
import com.online.common.interfaces.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AlbumResultCallback extends ActivityResultCallback {

    /**
     * Supplies the activity, the crop choice and the image callback for every result this object
     * handles.
     */
    public final ImagePickPermissionCallback request;


    public AlbumResultCallback(ImagePickPermissionCallback request) {
        this.request = request;
    }

    //取消选择
    @Override
    public final void onFailure() {
        ToastUtil.show(AppResources.string.img_alumb_cancel);
    }

    @Override
    public final void onSuccess(Intent data) {
        // A result with no data URI is dropped silently, so neither the callback nor a toast
        // fires.
        final Uri uri = data.getData();
        if (uri != null) {
            final ImagePickPermissionCallback request = this.request;
            // When allowMultiple is true the URI goes to cropping, which reports to the callback
            // itself, and no local copy is made.
            if (request.allowMultiple) {
                MediaUtil.cropImage(request.activity, uri, request.imageCallback);
            } else {
                if (request.imageCallback != null) {
                    // The same URI always yields the same name, so a second pick of one gallery
                    // item maps to the same .png file and can reuse it.
                    String fileName = MD5Util.getMD5(uri.toString()) + ".png";
                    File saveDirectory = new File(CommonAppConfig.IMAGE_PATH);
                    if (!saveDirectory.exists()) {
                        saveDirectory.mkdirs();
                    }
                    File saveFile = new File(saveDirectory, fileName);
                    // A zero-length file counts as missing, so an earlier empty copy gets written
                    // over.
                    if (saveFile.exists() && saveFile.length() > 0) {
                        this.request.imageCallback.onSuccess(saveFile);
                    } else {
                        InputStream inputStream = null;
                        FileOutputStream fileOutputStream = null;
                        boolean copied = false;
                        try {
                            inputStream = CommonAppContext.getInstance().getContentResolver().openInputStream(uri);
                            fileOutputStream = new FileOutputStream(saveFile);

                            int byteCount = 0;
                            byte[] bytes = new byte[4096];
                            // Copies in 4096-byte chunks until read returns -1 at the end of the
                            // stream.
                            while ((byteCount = inputStream.read(bytes)) > 0) {
                                fileOutputStream.write(bytes, 0, byteCount);
                            }
                            copied = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Both streams are closed whether or not the copy finished, and close
                            // failures are only logged.
                            try {
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // This is called only when the copy succeeded; otherwise the partial file is removed.
                        if (copied) {
                            this.request.imageCallback.onSuccess(saveFile);
                        } else {
                            saveFile.delete();
                        }

                    }
                }
            }
        }
    }
}
