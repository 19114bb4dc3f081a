/*
 * Receives a video thumbnail for MediaResultListener. It adds the thumbnail to the shared upload
 * list when one was produced and always reports the list, so a missing thumbnail still sends the
 * video bean.
 */
package com.online.common.utils;

import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;

public final class ThumbnailCallback extends CommonCallback {
    public final MediaResultListener resultHolder;

    public ThumbnailCallback(MediaResultListener resultHolder) { super(); this.resultHolder = resultHolder; }

    @Override
    public void callback(Object args) {
        UploadBean vb = (UploadBean) args;
        if (vb != null) resultHolder.uploads.add(vb);
        resultHolder.owner.callback.callback(resultHolder.uploads);
    }
}
