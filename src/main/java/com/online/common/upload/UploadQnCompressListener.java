/*
 * Luban compression listener that continues an UploadQnImpl upload for the bean at
 * uploader.currentIndex. On success that bean's originFile is swapped for the compressed file
 * before upload. On error the uncompressed file is uploaded.
 */
package com.online.common.upload;

import com.online.common.utils.DebugLog;

import java.io.File;

import top.zibin.luban.OnCompressListener;

public final class UploadQnCompressListener implements OnCompressListener {

    public final UploadQnImpl uploader;

    public UploadQnCompressListener(UploadQnImpl uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess(int index, File compressFile) {
        ((UploadBean) uploader.uploadBeans.get(uploader.currentIndex)).setOriginFile(compressFile);
        uploader.uploadFile((UploadBean) uploader.uploadBeans.get(uploader.currentIndex));
    }

    @Override
    public void onError(int index, Throwable e) {
        DebugLog.logError("UploadQnImpl", "压缩失败，上传原图: " + e.getMessage());
        uploader.uploadFile((UploadBean) uploader.uploadBeans.get(uploader.currentIndex));
    }
}
