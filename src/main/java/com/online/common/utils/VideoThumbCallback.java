/*
 * Completes a recording result: adds the thumbnail bean when one was produced, then reports the
 * list, which holds the video bean before the thumbnail, through the VideoRecordCallback's
 * callback.
 */
package com.online.common.utils;

import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;

import java.util.ArrayList;
import java.util.List;

public final class VideoThumbCallback extends CommonCallback {
    public final VideoRecordCallback owner;
    public final List list;

    public VideoThumbCallback(VideoRecordCallback owner, ArrayList list) {
        super(); this.owner = owner; this.list = list;
    }

    @Override
    public void callback(Object args) {
        UploadBean bean = (UploadBean) args;
        if (bean != null) list.add(bean);
        owner.callback.callback(list);
    }
}
