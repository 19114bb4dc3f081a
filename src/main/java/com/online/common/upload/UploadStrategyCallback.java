/*
 * Receives an UploadStrategy through CommonCallback and starts uploading the stored items with
 * saveFile false, passing the finish callback through a CallbackWrapper. The static dispatchFinish
 * reports a result straight to an UploadCallback.
 */
package com.online.common.upload;

import app.player.CallbackWrapper;

import com.online.common.AppResources;
import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;

import java.util.List;

public final class UploadStrategyCallback extends CommonCallback<UploadStrategy> {
    public final List items;
    public final UploadCallback finishCallback;

    public UploadStrategyCallback(List items, UploadCallback finishCallback) {
        this.items = items;
        this.finishCallback = finishCallback;
    }

    public static void dispatchFinish(UploadCallback finishCallback, List items, boolean success) {
        // Success is reported only for a non-empty list. For example, success true with an empty
        // or null list reports false.
        boolean allSucceeded = success && items != null && !items.isEmpty();
        if (finishCallback != null) {
            finishCallback.onFinish(items, allSucceeded);
        }
    }

    @Override
    public final void callback(UploadStrategy uploader) {
        // With no strategy, the user sees an upload-type error toast and finishCallback is never
        // called.
        if (uploader == null) {
            ToastUtil.show(WordUtil.getString(AppResources.string.upload_type_error));
            return;
        }

        uploader.upload(items, false, new CallbackWrapper(21, finishCallback));
    }

}
