// Stands in for the Tencent huiyan SDK's HTTP request (vendor AAR, not served): one request to a
// path, and the callback its owner is told the outcome through.
package com.tencent.cloud.huiyansdkface.wehttp2;

import java.io.IOException;

public class WeReq {
    public final String url;

    public WeReq(String url) {
        this.url = url;
    }

    public enum ErrType {
        NETWORK, SERVER, LOCAL
    }

    public interface Callback<T> {
        void onStart(WeReq req);

        void onSuccess(WeReq req, T response);

        void onFailed(WeReq req, ErrType errType, int code, String msg, IOException e);

        void onFinish();
    }
}
