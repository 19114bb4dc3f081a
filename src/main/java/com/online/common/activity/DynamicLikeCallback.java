/*
 * Turns the response to a like/unlike request into a DynamicLikeEvent for the post, carrying the
 * new like state and count; when the request fails it only shows the server message.
 */
package com.online.common.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.bean.DynamicBean;
import com.online.common.event.DynamicLikeEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public final class DynamicLikeCallback extends HttpCallback {

    public final DynamicBean bean;

    public DynamicLikeCallback(DynamicBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        if (BaseHttpUtil.isSuccess(code, info)) {
            // Only the first info entry is parsed. If "islike" is missing, fastjson's getIntValue
            // gives 0, and getString gives null for a missing "nums".
            JSONObject obj = JSON.parseObject(info[0]);
            EventBus.getDefault().post(new DynamicLikeEvent(bean.getId(), obj.getIntValue("islike"), obj.getString("nums")));
        } else {
            ToastUtil.show(msg);
        }
    }
}
