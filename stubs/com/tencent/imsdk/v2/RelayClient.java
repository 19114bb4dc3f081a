// Part of the Tencent IM SDK stand-in: talks JSON over HTTP to the IM relay of the local stub server
// (stubserver.ImRelay, mounted at <SERVER_HOST>/im/) and hands results to the Android main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * No class of the public IM SDK matches this one. Requests run one at a time on the single daemon
 * thread IO, and each of them fails with an IOException while baseUrl is unset.
 */
final class RelayClient {
    static final int ERR_NETWORK = 6010;
    static volatile String baseUrl;
    static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-relay");
        t.setDaemon(true);
        return t;
    });
    private static Handler mainHandler;

    private RelayClient() {
    }

    static void main(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    static String absolute(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http")) {
            return url;
        }
        return baseUrl + url;
    }

    static JSONObject post(String path, JSONObject body) throws IOException {
        return JSON.parseObject(new String(exchange(path, "POST", body.toJSONString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
    }

    static JSONObject get(String path) throws IOException {
        return JSON.parseObject(new String(exchange(path, "GET", null), StandardCharsets.UTF_8));
    }

    /** Sends a local file to the relay and gives back its relative url. */
    static String upload(String token, File file) throws IOException {
        byte[] data;
        try (InputStream in = new FileInputStream(file)) {
            data = readAll(in);
        }
        JSONObject r = JSON.parseObject(new String(exchange("file?token=" + enc(token) + "&name=" + enc(file.getName()), "POST", data), StandardCharsets.UTF_8));
        if (r.getIntValue("code") != 0) {
            throw new IOException(r.getString("desc"));
        }
        return r.getString("url");
    }

    static void download(String url, String path) throws IOException {
        byte[] data = exchange(absolute(url), "GET", null);
        File f = new File(path);
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
    }

    private static byte[] exchange(String path, String method, byte[] body) throws IOException {
        if (baseUrl == null) {
            throw new IOException("IM relay address not set");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : baseUrl + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(15000);
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        try {
            if (c.getResponseCode() >= 400) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                return readAll(in);
            }
        } finally {
            c.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** A relay call made off the main thread; its outcome reaches the callbacks on the main thread. */
    interface Call<T> {
        T run() throws Exception;
    }

    /**
     * Any failure other than a RelayException reaches the callback as ERR_NETWORK with the
     * exception's message, which becomes the text "null" when the exception has none. A null
     * callback drops the outcome.
     */
    static <T> void async(Call<T> call, V2TIMValueCallback<? super T> cb) {
        IO.execute(() -> {
            try {
                T v = call.run();
                if (cb != null) {
                    main(() -> cb.onSuccess(v));
                }
            } catch (RelayException e) {
                if (cb != null) {
                    main(() -> cb.onError(e.code, e.getMessage()));
                }
            } catch (Exception e) {
                if (cb != null) {
                    main(() -> cb.onError(ERR_NETWORK, String.valueOf(e.getMessage())));
                }
            }
        });
    }

    static void async(Call<?> call, V2TIMCallback cb) {
        async(call, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (cb != null) {
                    cb.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (cb != null) {
                    cb.onError(code, desc);
                }
            }
        });
    }

    /** Throws the relay's error when its reply has a non-zero code. */
    static JSONObject check(JSONObject r) throws RelayException {
        if (r == null) {
            throw new RelayException(ERR_NETWORK, "empty reply");
        }
        if (r.getIntValue("code") != 0) {
            throw new RelayException(r.getIntValue("code"), r.getString("desc"));
        }
        return r;
    }

    static final class RelayException extends Exception {
        final int code;

        RelayException(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }
}
