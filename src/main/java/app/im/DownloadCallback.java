/*
 * Bridges a finished IM SDK download to a CommonCallback, passing on the target File only after
 * confirming that it exists on disk.
 */
package app.im;

import com.online.common.interfaces.CommonCallback;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;

import java.io.File;

public final class DownloadCallback implements V2TIMDownloadCallback {
    public final CommonCallback callback;
    public final File file;

    public DownloadCallback(File file, CommonCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    /**
     * Errors and progress are ignored, so the CommonCallback is never invoked when a download
     * fails.
     */
    @Override
    public final void onError(int code, String desc) {
    }

    @Override
    public final void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
    }

    @Override
    public final void onSuccess() {
        // A success report without the file present on disk produces no callback either.
        if (this.file.exists()) {
            this.callback.callback(this.file);
        }
    }
}
