/*
 * Handles the result of a Luban image compression for a self-introduction video cover. On success
 * it deletes the old file, queues the compressed image for upload and passes it to the activity;
 * start and error do nothing.
 */
package app.media;

import com.online.common.upload.UploadBean;
import com.online.main.activity.SelfIntroductionActivity;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.OnCompressListener;

/**
 * Takes the compressed cover of a self-introduction video: the uncompressed thumbnail is deleted
 * and the cover is queued for upload (type 1, image) next to the video.
 */
public final class ThumbnailCompressListener implements OnCompressListener {
    public final SelfIntroductionActivity activity;
    public final File staleFile;

    public ThumbnailCompressListener(SelfIntroductionActivity activity, File staleFile) {
        this.activity = activity;
        this.staleFile = staleFile;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int index, File file) {
        // The stale file is removed before the result is recorded, and a failed delete is ignored.
        if (staleFile.exists()) {
            staleFile.delete();
        }
        // The upload holds the compressed file as its origin file.
        UploadBean uploadBean = new UploadBean();
        uploadBean.setOriginFile(file);
        uploadBean.setType(1);
        ArrayList arrayList = activity.uploadFiles;
        // The upload list may be null, and the local video is shown either way.
        if (arrayList != null) {
            arrayList.add(uploadBean);
        }
        // The compressed cover file, not the video, is what is passed here.
        SelfIntroductionActivity.onVideoSelected(activity, file);
    }

    /**
     * On failure nothing is deleted or queued, and onVideoSelected is not called.
     */
    @Override
    public void onError(int errorType, Throwable cause) {
    }
}
