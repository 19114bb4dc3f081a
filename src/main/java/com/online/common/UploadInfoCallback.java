/*
 * Stores the upload settings returned by the server in CommonAppConfig, along with an expiry time,
 * and can notify listeners once they are ready.
 */
package com.online.common;

import com.alibaba.fastjson.JSON;
import com.online.common.event.UploadInfoEvent;
import com.online.common.http.CommonHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.upload.UploadInfoBean;

import org.greenrobot.eventbus.EventBus;

public final class UploadInfoCallback extends HttpCallback {

    public final CommonAppConfig config;
    public final long requestTime;
    public final boolean postEvent;

    public UploadInfoCallback(CommonAppConfig config, long requestTime, boolean postEvent) {
        this.config = config;
        this.requestTime = requestTime;
        this.postEvent = postEvent;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // On any answer that fails isSuccess, the earlier uploadInfoBean and expiry stay as they
        // were.
        if (CommonHttpUtil.isSuccess(code, info)) {
            config.uploadInfoBean = JSON.parseObject(info[0], UploadInfoBean.class);
            // upload info stays valid for 30 minutes
            config.uploadInfoExpireSeconds = requestTime + 30 * 60;
            // postEvent lets the caller choose whether EventBus subscribers hear about the new
            // settings.
            if (postEvent) {
                EventBus.getDefault().post(new UploadInfoEvent());
            }
        }
    }
}
