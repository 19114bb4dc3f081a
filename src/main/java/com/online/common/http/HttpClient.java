/*
 * A lazy singleton that configures OkHttp and OkGo once, then builds requests against the service
 * URL. init must run before any request or cancel, because it builds okHttpClient and sets up OkGo
 * with the app context. get and post add the same common parameters and a tag, which cancel later
 * uses to stop matching requests. getString sends those parameters to any full URL and yields the
 * raw body.
 */
package com.online.common.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient {
    public static final String SALT = "YOUR_SIGN_SALT";

    /**
     * Example: get("App.User.Foo", tag) requests HOST + "/phalapi/?service=App.User.Foo".
     */
    public final String serviceUrl = CommonAppConfig.HOST + "/phalapi/?service=";

    public static HttpClient instance;

    public OkHttpClient okHttpClient;

    /**
     * Sent as the language parameter on every request; it stays null until setLanguage is called.
     */
    public String language;

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public void init() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Each timeout is 10 seconds, and cookies live only in memory, so they are lost when the
        // process ends.
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJarImpl(new MemoryCookieStore()))
                .retryOnConnectionFailure(true);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("http");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC);          //打印的日志级别
        builder.addInterceptor(loggingInterceptor);

        okHttpClient = builder.build();

        // No response caching and one retry apply to every OkGo request.
        OkGo.getInstance().init(CommonAppContext.sInstance)
                .setOkHttpClient(okHttpClient)
                .setCacheMode(CacheMode.NO_CACHE)
                .setRetryCount(1);
    }

    public void cancel(String tag) {
        // Cancels only requests that carry this tag on okHttpClient, which is null before init.
        OkGo.cancelTag(okHttpClient, tag);
    }

    public GetRequest<JsonBean> get(String subPath, String tag) {
        return OkGo.<JsonBean>get(serviceUrl + subPath)
                .headers("Connection", "keep-alive")
                .tag(tag)
                .params(CommonHttpConsts.LANGUAGE, language)
                .params("version", CommonAppConfig.APP_VERSION)
                .params("model", CommonAppConfig.SYSTEM_MODEL)
                .params("system", CommonAppConfig.SYSTEM_RELEASE);
    }

    public PostRequest<JsonBean> post(String subPath, String tag) {
        return OkGo.<JsonBean>post(serviceUrl + subPath)
                .headers("Connection", "keep-alive")
                .tag(tag)
                .params(CommonHttpConsts.LANGUAGE, language)
                .params("version", CommonAppConfig.APP_VERSION)
                .params("model", CommonAppConfig.SYSTEM_MODEL)
                .params("system", CommonAppConfig.SYSTEM_RELEASE);
    }

    /**
     * The url is used as given rather than appended to serviceUrl, and the reply is read as a
     * String instead of a JsonBean.
     */
    public GetRequest<String> getString(String url, String tag) {
        return OkGo.<String>get(url)
                .headers("Connection", "keep-alive")
                .tag(tag)
                .params(CommonHttpConsts.LANGUAGE, language)
                .params("version", CommonAppConfig.APP_VERSION)
                .params("model", CommonAppConfig.SYSTEM_MODEL)
                .params("system", CommonAppConfig.SYSTEM_RELEASE);
    }
}
