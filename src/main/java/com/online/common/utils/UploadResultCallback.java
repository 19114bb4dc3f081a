/*
 * Finishes a media batch that contained a type-2 entry. A non-null thumbnail-job result is
 * appended to the shared results, and the list is then delivered through the permission callback
 * even when the result was null.
 */
package com.online.common.utils;

import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;

public final class UploadResultCallback extends CommonCallback {
    public final MediaSelectResultListener owner;

    public UploadResultCallback(final MediaSelectResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void callback(Object data) {
        UploadBean bean = (UploadBean) data;
        if (bean != null) {
            owner.results.add(bean);
        }
        owner.owner.callback.callback(owner.results);
    }
}
