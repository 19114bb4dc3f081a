/*
 * Parses and stores the config before calling back, so the callback can already read the new
 * config from CommonAppConfig.
 */
package com.online.common.http;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.bean.ConfigBean;
import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.SpUtil;

/**
 * Reply of Home.getConfig: info[0] becomes the app's ConfigBean, is kept in the preferences under
 * "config" (read back by CommonAppConfig.getConfig) and is handed to the callback. A failed reply
 * hands null.
 */
public class ConfigCallback extends HttpCallback {

    public final CommonCallback<ConfigBean> callback;
    public final String uid;

    public ConfigCallback(CommonCallback<ConfigBean> callback, String uid) {
        this.callback = callback;
        this.uid = uid;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        ConfigBean bean = null;
        // Only code 0 with at least one info entry counts. Otherwise nothing is stored and the
        // callback gets null. info is never null here, because HttpCallback passes an empty array
        // in its place.
        if (code == 0 && info.length > 0) {
            bean = JSON.parseObject(info[0], ConfigBean.class);
            CommonAppConfig.getInstance().setConfig(bean);
            // The raw JSON string is stored rather than the bean, so it can be parsed again later.
            SpUtil.getInstance().setStringValue("config", info[0]);
        }
        // A null callback is allowed; the config is still stored.
        if (callback != null) {
            callback.callback(bean);
        }
    }
}
