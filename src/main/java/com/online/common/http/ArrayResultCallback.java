/*
 * Accepts a success callback with a code, message and string array and ignores them.
 */
package com.online.common.http;

public final class ArrayResultCallback extends HttpCallback {

    /**
     * 请求成功回调
     */
    @Override
    public final void onSuccess(int code, String msg, String[] info) {

    }
}
