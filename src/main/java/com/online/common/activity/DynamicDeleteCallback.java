/*
 * Receives the HTTP response to a delete-post request. When the code is a success, it posts a
 * DynamicDelEvent with the post id on the default EventBus, so subscribers can remove that post.
 */
package com.online.common.activity;

import com.online.common.bean.DynamicBean;
import com.online.common.event.DynamicDelEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 删除动态
 */
public final class DynamicDeleteCallback extends HttpCallback {

    public final DynamicBean bean;

    public DynamicDeleteCallback(DynamicBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        if (BaseHttpUtil.isSuccess(code)) {
            EventBus.getDefault().post(new DynamicDelEvent(bean.getId()));
        }
        // This runs whether or not the request succeeded, so the server message is shown in both
        // cases.
        ToastUtil.show(msg);
    }
}
