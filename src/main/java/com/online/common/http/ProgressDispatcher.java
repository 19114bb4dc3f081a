/*
 * Receives OkGo progress updates and posts each one to the UI thread as a ProgressUiTask, which
 * passes it on to the convert's callback.
 */
package com.online.common.http;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

public final class ProgressDispatcher implements Progress.Action {

    public final FileUriConvert convert;

    public ProgressDispatcher(FileUriConvert convert) {
        this.convert = convert;
    }

    @Override
    public final void call(Progress progress) {
        HttpUtils.runOnUiThread(new ProgressUiTask(convert, progress));
    }
}
