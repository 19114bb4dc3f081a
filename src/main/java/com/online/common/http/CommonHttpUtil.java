/*
 * Issues the app-wide requests (config, conversation check, upload info, profession list) through
 * the HttpClient singleton, whose init must run before any request. Requests made while logged in
 * read uid and token from CommonAppConfig at call time. Each request carries a tag, so cancel can
 * stop it.
 */
package com.online.common.http;

import com.online.common.CommonAppConfig;
import com.online.common.bean.ConfigBean;
import com.online.common.interfaces.CommonCallback;

public class CommonHttpUtil {

    public static final String SALT = "YOUR_SIGN_SALT";

    /**
     * A callback that ignores success, for requests whose reply is not needed.
     */
    public static final HttpCallback NO_CALLBACK = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {

        }
    };

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    public static void init() {
        HttpClient.getInstance().init();
    }


    public static boolean isSuccess(int result, String[] info) {
        return result == 0 && info.length > 0;
    }

    /**
     * 检查会话
     */
    public static void checkConversation(String stream, HttpCallback callback) {
        // The service path and the tag differ here, so cancel must be given CHECK_CONVERSATION;
        // stream is sent as showid.
        HttpClient.getInstance().get("Live.checkConversa", CommonHttpConsts.CHECK_CONVERSATION)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("showid", stream)
                .execute(callback);
    }

    /**
     * 获取服务器配置
     */

    public static void getConfig(final CommonCallback<ConfigBean> callback) {
        // A null uid or token becomes an empty string, so the config fetch still goes out before
        // login; the same uid is handed to ConfigCallback.
        final String uid;
        if (CommonAppConfig.getInstance().getUid() != null) {
            uid = CommonAppConfig.getInstance().getUid();
        } else {
            uid = "";
        }
        final String token;
        if (CommonAppConfig.getInstance().getToken() != null) {
            token = CommonAppConfig.getInstance().getToken();
        } else {
            token = "";
        }
        String language = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().get("Home.getConfig", CommonHttpConsts.GET_CONFIG)
                .params("uid",uid)
                .params("token",token)
                .params("language",language)
                .execute(new ConfigCallback(callback,uid));
    }


    /**
     * 获取上传cos所需信息
     */
    public static void getUploadCosInfo(HttpCallback callback) {
        // The same string serves as both path and tag, so cancel("Upload.getCosInfo") stops this
        // request.
        HttpClient.getInstance().get(CommonHttpConsts.getCosInfoPath(), CommonHttpConsts.getCosInfoPath())
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 获取职业列表
     */
    public static void getProfessionList(HttpCallback callback) {
        // Sends no uid or token, only the common parameters that HttpClient.get adds.
        HttpClient.getInstance().get(CommonHttpConsts.getProfessionListPath(), CommonHttpConsts.getProfessionListPath())
                .execute(callback);
    }


}
