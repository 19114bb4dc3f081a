/*
 * Turns a picture-selector result into UploadBean entries collected in the shared results list,
 * then delivers that list through the owning permission callback. If the batch holds a type-2
 * entry, delivery is left to UploadResultCallback, which runs when that entry's thumbnail job
 * reports back.
 */
package com.online.common.utils;

import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.online.common.R;
import com.online.common.upload.UploadBean;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class MediaSelectResultListener implements OnResultCallbackListener<LocalMedia> {
    public final List results;
    public final PhotoVideoPermissionCallback owner;

    public MediaSelectResultListener(final PhotoVideoPermissionCallback owner, final ArrayList results) {
        this.owner = owner;
        this.results = results;
    }

    @Override
    public void onResult(ArrayList mediaList) {
        if (mediaList != null && mediaList.size() > 0) {
            boolean hasVideo = false;
            for (LocalMedia media : (ArrayList<LocalMedia>) mediaList) {
                // An HEIC item stops the loop with a toast; items before it stay in results, and
                // no callback fires.
                if (media.getMimeType().endsWith("heic")) {
                    ToastUtil.show(R.string.photo_no);
                    return;
                }
                Uri uri = Uri.parse(media.getAvailablePath());
                UploadBean bean = VideoLocalUtil.getUploadBean(uri);
                if (bean != null) {
                    // Only the image/ prefix is stripped, so image/jpeg becomes jpeg while a type
                    // such as video/mp4 stays whole.
                    bean.setTypeName(media.getMimeType().replace("image/", ""));
                    results.add(bean);
                    if (bean.getType() == 2) {
                        //往数据中添加上传任务时调用该方法才能生成视频缩略图
                        VideoLocalUtil.createVideoThumbByUri(owner.activity, uri, new UploadResultCallback(this));
                        hasVideo = true;
                    }
                }
            }
            // Delivers here only when the batch had no type-2 entry; otherwise each thumbnail
            // callback delivers the list.
            if (!hasVideo) {
                owner.callback.callback(results);
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
