/*
 * Turns media picked in the selector into UploadBeans in a shared list and reports that list
 * through the owning VideoPermissionCallback's callback. Items whose path yields no bean are
 * skipped.
 */
package com.online.common.utils;

import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.online.common.upload.UploadBean;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public final class MediaResultListener implements OnResultCallbackListener<LocalMedia> {
    public final VideoPermissionCallback owner;
    public final List uploads;

    public MediaResultListener(VideoPermissionCallback owner, ArrayList uploads) {
        this.owner = owner; this.uploads = uploads;
    }

    @Override
    public void onResult(ArrayList result) {
        // A null or empty result reports nothing, so the callback is not called.
        if (result != null && result.size() > 0) {
            for (LocalMedia media : (ArrayList<LocalMedia>) result) {
                Uri uri = Uri.parse(media.getAvailablePath());
                UploadBean bean = VideoLocalUtil.getUploadBean(uri);
                if (bean != null) {
                    uploads.add(bean);
                    // Type 2 items get a thumbnail first, and ThumbnailCallback adds it and
                    // reports the same list. Other items report at once, so the callback can fire
                    // once per item.
                    if (bean.getType() == 2) {
                        VideoLocalUtil.createVideoThumbByUri(owner.activity, uri, new ThumbnailCallback(this));
                    } else {
                        owner.callback.callback(uploads);
                    }
                }
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
