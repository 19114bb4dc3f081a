/*
 * Singleton entry point for uploads. uploadFile fetches credentials with the user's uid and token,
 * builds a strategy from the reply and passes it to an UploadStrategyCallback that wraps the
 * caller's list and callback. Every failure before a strategy exists, whether a failed request or
 * an unsuccessful reply, reports the list back as not uploaded through
 * UploadStrategyCallback.dispatchFinish.
 */
package com.online.common.upload;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.Constants;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.common.utils.ToastUtil;

import java.util.List;

/**
 * Uploads files: asks the server (Upload.getQiniuToken) for the storage type, upload token, upload
 * host and access domain, then hands the files to the matching UploadStrategy. Only Qiniu is
 * supported; another type gives no strategy.
 */
public class FileUploadManager {

    public static final String GET_UPLOAD_TOKEN = "Upload.getQiniuToken";

    private static FileUploadManager sInstance;

    /**
     * The instance is created lazily on the first call. The second null check inside the lock
     * keeps two threads that both saw null from creating two instances.
     */
    public static FileUploadManager getInstance() {
        if (sInstance == null) {
            synchronized (FileUploadManager.class) {
                if (sInstance == null) {
                    sInstance = new FileUploadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * callback gets the list back with remote names set, and whether every file was uploaded.
     */
    public void uploadFile(Context context, final List<UploadBean> list, final UploadCallback callback) {
        // The application context is used, so the strategy, which outlives this call, holds no
        // activity.
        final Context appContext = context.getApplicationContext();
        final UploadStrategyCallback strategyCallback = new UploadStrategyCallback(list, callback);
        HttpClient.getInstance().get(GET_UPLOAD_TOKEN, GET_UPLOAD_TOKEN)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", BaseHttpUtil.getLanguage())
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (!BaseHttpUtil.isSuccess(code, info)) {
                            ToastUtil.show(msg);
                            UploadStrategyCallback.dispatchFinish(callback, list, false);
                            return;
                        }
                        // info[0] is a JSON object holding upload_type, token, up_host and domain.
                        JSONObject obj = JSON.parseObject(info[0]);
                        UploadStrategy strategy = null;
                        if (Constants.UPLOAD_TYPE_QINIU.equals(obj.getString("upload_type"))) {
                            strategy = new UploadQnImpl(appContext, obj.getString("token"),
                                    obj.getString("up_host"), obj.getString("domain"));
                        }
                        // strategy is null here whenever upload_type is not the Qiniu type.
                        strategyCallback.callback(strategy);
                    }

                    @Override
                    public void onError() {
                        UploadStrategyCallback.dispatchFinish(callback, list, false);
                    }
                });
    }
}
