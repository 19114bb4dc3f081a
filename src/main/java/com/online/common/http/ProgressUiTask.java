/*
 * A Runnable that, when run on the UI thread, passes its Progress to the downloadProgress method
 * of the callback held by its FileUriConvert.
 */
package com.online.common.http;

import com.lzy.okgo.model.Progress;

public final class ProgressUiTask implements Runnable {

    public final FileUriConvert convert;
    public final Progress       progress;

    public ProgressUiTask(FileUriConvert convert, Progress progress) {
        this.convert = convert;
        this.progress = progress;
    }

    @Override
    public final void run() {
        convert.callback.downloadProgress(progress);
    }
}
