/*
 * Shared helpers for request classes: cancelling by tag, checking the server's result code,
 * signing parameters and choosing the language value. DynamicHttpUtil extends this class so it can
 * call getSign and getLanguage directly.
 */
package com.online.common.http;

import com.lzy.okgo.model.HttpParams;
import com.online.common.utils.MD5Util;

import java.util.Locale;
import java.util.TreeMap;

public class BaseHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    public static boolean isSuccess(int result) {
        return result == 0;
    }

    public static boolean isSuccess(int result, String[] info) {
        // info must be non-null because its length is read; a zero code with an empty array counts
        // as failure.
        return result == 0 && info.length > 0;
    }

    /**
     * 获取签名
     */
    public static final String getSign(TreeMap<String, ?> map) {
        return MD5Util.getSign(map, "YOUR_SIGN_SALT");
    }

    /**
     * 获取一个参数值
     */
    public static final Object getParamByKey(HttpParams params, String key) {
        // Returns only the first value stored for the key, or null when params is null or lacks
        // the key.
        if (params != null && params.urlParamsMap.containsKey(key)) {
            return params.urlParamsMap.get(key).get(0);
        }
        return null;
    }

    /**
     * 语言
     * */
    public static final String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        // Only Chinese is rewritten: "zh" becomes "zh_cn", while "en" is returned unchanged.
        if (language.equals("zh")) {
            language = "zh_cn";
        }
        return language;
    }
}
