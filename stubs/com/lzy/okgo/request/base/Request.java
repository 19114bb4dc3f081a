// Stand-in for OkGo 3.x (com.lzy.okgo, not served): one request being built; execute hands it to
// OkHttp asynchronously and delivers the callback on the Android main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final Headers.Builder headers = new Headers.Builder();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    protected abstract okhttp3.Request generateRequest();

    /** Takes any callback: the callback's own converter decides the result type. */
    @SuppressWarnings("unchecked")
    public void execute(Callback<?> anyCallback) {
        final Callback<T> callback = (Callback<T>) anyCallback;
        HttpUtils.runOnUiThread(() -> callback.onStart(this));
        // Every request uses the shared client and retry count; OkGo's per-request client,
        // retryCount and cacheMode setters are absent.
        final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        final okhttp3.Request request = generateRequest();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (retried < OkGo.getInstance().getRetryCount()) {
                    retried++;
                    client.newCall(request).enqueue(this);
                    return;
                }
                deliver(call, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (!response.isSuccessful()) {
                        result = Response.error(new IOException("HTTP " + response.code() + " " + request.url()), response);
                    } else {
                        result = Response.success(callback.convertResponse(response), response);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, response);
                } finally {
                    response.close();
                }
                deliver(call, callback, result);
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> result) {
        HttpUtils.runOnUiThread(() -> {
            if (call.isCanceled()) return;
            if (result.isSuccessful()) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
