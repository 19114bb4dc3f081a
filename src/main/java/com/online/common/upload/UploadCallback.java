package com.online.common.upload;

import java.util.List;

/**
 * notifyFinish reports false for a null or empty arr.
 */
public interface UploadCallback {
    /**
     * @param arr     上传的文件
     * @param success 是否成功
     */
    void onFinish(List<UploadBean> arr, boolean success);
}
