/*
 * Handles a video picked from the album. When a video callback is set, the content at the returned
 * URI is copied into the image directory as an .mp4 named by the MD5 of the URI string, and the
 * callback receives the file. A non-empty copy from an earlier pick of the same URI is reused.
 * Cancelling shows the album-cancel toast.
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

public final class VideoAlbumResultCallback extends ActivityResultCallback {
    public final ProcessImageUtil util;

    public VideoAlbumResultCallback(final ProcessImageUtil util) {
        this.util = util;
    }

    @Override
    public void onSuccess(Intent data) {
        try {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            if (util.videoCallback != null) {
                //将视频文件转换到本地
                String ext = ".mp4";
                // The extension is always .mp4, whatever the source format is.
                String filename = MD5Util.getMD5(uri.toString()) + ext;
                File file = new File(CommonAppConfig.IMAGE_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
                file = new File(file, filename);

                // A zero-length file is treated as absent and copied again.
                if (file.exists() && file.length() > 0) {
                    util.videoCallback.onSuccess(file);
                } else {
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    // Copy failures are logged and the partial file is removed; the video callback
                    // is not called in that case.
                    try {
                        inputStream = CommonAppContext.getInstance().getContentResolver().openInputStream(uri);
                        fileOutputStream = new FileOutputStream(file);
                        byte[] buf = new byte[1024 * 4];
                        int count;
                        // Copies in 4096-byte chunks until read signals end of stream.
                        while ((count = inputStream.read(buf)) > 0) {
                            fileOutputStream.write(buf, 0, count);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        file.delete();
                        // The return still runs the finally block, so both streams are closed
                        // before leaving.
                        return;
                    } finally {
                        try {
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            // A failed close is only logged, and the callback below still receives
                            // the file.
                            e.printStackTrace();
                        }
                    }
                    util.videoCallback.onSuccess(file);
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
