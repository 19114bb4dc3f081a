// Stands in for the Tencent huiyan SDK's HTTP client (vendor AAR, not served). There is no
// recognition server here: a request is answered at once with the reply its caller made, going
// through the callback's start, success and finish in order.
package com.tencent.cloud.huiyansdkface.wehttp2;

public class WeOkHttp {
    public <T> void answer(String url, WeReq.Callback<T> callback, T response) {
        WeReq req = new WeReq(url);
        callback.onStart(req);
        try {
            callback.onSuccess(req, response);
        } finally {
            callback.onFinish();
        }
    }
}
