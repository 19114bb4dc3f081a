/*
 * Receives Luban's compression result for a video thumbnail and passes the caller's upload list on
 * through its callback. On success it deletes the source file if it exists, adds the resulting
 * file as an UploadBean of type 1, and sends the list. On error it shows a toast and sends the
 * list without adding anything.
 */
package com.online.common.utils;

import com.online.common.AppResources;
import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;

import java.io.File;
import java.util.List;

import top.zibin.luban.OnCompressListener;

public final class CompressResultListener implements OnCompressListener {
    public final File sourceFile;
    public final File compressedFile;
    public final List list;
    public final CommonCallback callback;

    public CompressResultListener(File sourceFile, File compressedFile, List list, CommonCallback callback) {
        this.sourceFile = sourceFile; this.compressedFile = compressedFile; this.list = list; this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int videoWidth, File videoBitmap) {
        if (sourceFile.exists()) {
            sourceFile.delete();
        }
        UploadBean bean = new UploadBean();
        bean.setOriginFile(videoBitmap);
        bean.setType(1);
        list.add(bean);
        // The list object given to the constructor is changed in place and then sent, so the
        // caller's own list also holds the new bean.
        callback.callback(list);
    }

    /**
     * A failure sends the list holding only the video, as VideoLocalUtil does when no thumbnail
     * could be made.
     */
    @Override
    public void onError(int i, Throwable throwable) {
        ToastUtil.show(AppResources.string.video_cover_img_failed);
        callback.callback(list);
    }
}
