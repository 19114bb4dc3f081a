// Stand-in for OkGo 3.x (com.lzy.okgo, not served): stream helper.
package com.lzy.okgo.utils;

import java.io.Closeable;

public class IOUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
