/*
 * Handles the album picker result for ProcessImageUtil. With cropping enabled, the chosen URI goes
 * to crop. Otherwise, if an image callback is set, the content is copied into the image directory
 * under a name built from the MD5 of the URI string, and the callback receives that file. A
 * non-empty file already at that path is reused without copying, so picking the same URI again is
 * served from the earlier copy. Cancelling shows a toast.
 */
package com.online.common.utils;

import android.content.Intent;
import android.net.Uri;

import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.R;
import com.online.common.interfaces.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AlbumResultCallback2 extends ActivityResultCallback {
    public final ProcessImageUtil util;

    public AlbumResultCallback2(final ProcessImageUtil util) {
        this.util = util;
    }

    @Override
    public void onSuccess(Intent data) {
        try {
            Uri uri = data.getData();
            // A result with no data URI ends quietly, with no callback and no toast.
            if (uri == null) {
                return;
            }
            if (util.cropEnabled) {
                util.crop(uri);
            } else {
                if (util.imageCallback != null) {
                    String filename = MD5Util.getMD5(uri.toString()) + ".png";
                    File file = new File(CommonAppConfig.IMAGE_PATH);
                    // mkdirs creates the image directory and any missing parents before the file
                    // is opened for writing; its return value is not checked.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    file = new File(file, filename);
                    // A zero-length file counts as absent and is overwritten by a fresh copy.
                    if (file.exists() && file.length() > 0) {
                        util.imageCallback.onSuccess(file);
                    } else {
                        InputStream inputStream = null;
                        FileOutputStream fileOutputStream = null;
                        boolean copied = false;
                        // Copy failures are logged, the partial copy is removed and no callback
                        // fires.
                        try {
                            inputStream = CommonAppContext.getInstance().getContentResolver().openInputStream(uri);
                            fileOutputStream = new FileOutputStream(file);
                            byte[] buf = new byte[1024 * 4];
                            int count;
                            // Copies in 4096-byte chunks until read signals end of stream.
                            while ((count = inputStream.read(buf)) > 0) {
                                fileOutputStream.write(buf, 0, count);
                            }
                            copied = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A failed close also marks the copy as failed, so the file is
                                // deleted below even if every byte was written.
                                copied = false;
                            }
                        }
                        if (copied) {
                            util.imageCallback.onSuccess(file);
                        } else {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Rethrows unchanged, so exceptions raised outside the inner copy block still reach
            // the caller.
            throw e;
        }
    }

    @Override
    public void onFailure() {
        ToastUtil.show(R.string.img_alumb_cancel);
    }
}
