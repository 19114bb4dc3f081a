/*
 * Contract for uploading beans with a completion callback, and for cancelling.
 */
package com.online.common.upload;

import java.util.List;

public interface UploadStrategy {
    void upload(List<UploadBean> arr, boolean saveFile, UploadCallback callback);

    void cancelUpload();
}
