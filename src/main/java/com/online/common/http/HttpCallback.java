/*
 * Base class for OkGo callbacks. OkGo converts the body with convertResponse, calls onStart before
 * sending, then calls onSuccess or onError with the result, and calls onFinish at the end.
 * Subclasses implement onSuccess(code, msg, info) and may override the hooks onStart, onError,
 * showLoadingDialog and createLoadingDialog. A loading dialog created at start is dismissed in
 * onFinish.
 */
package com.online.common.http;

import android.app.Dialog;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.online.common.utils.ToastUtil;

/**
 * Reads a reply as JsonBean{ret, msg, data{code, msg, info[]}} and hands data to
 * onSuccess(code, msg, info). A failed request, a reply that is not JSON, or ret other than 200
 * goes to onError().
 */
public abstract class HttpCallback extends AbsCallback<JsonBean> {

    public Dialog mLoadingDialog;

    @Override
    public JsonBean convertResponse(okhttp3.Response response) throws Throwable {
        // The whole body is read as a string and parsed by fastjson. A parse failure throws, and
        // OkGo reports it through onError(Response).
        return JSON.parseObject(response.body().string(), JsonBean.class);
    }

    @Override
    public void onStart(Request<JsonBean, ? extends Request> request) {
        onStart();
        // The dialog appears only when a subclass returns true here and also supplies a dialog.
        if (showLoadingDialog()) {
            mLoadingDialog = createLoadingDialog();
            if (mLoadingDialog != null) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void onSuccess(Response<JsonBean> response) {
        JsonBean bean = response.body();
        // A reply without data also fails, not only a ret other than 200. The server's msg is
        // toasted whenever there is a reply at all.
        if (bean == null || bean.getRet() != 200 || bean.getData() == null) {
            Log.e("HttpCallback", "bad reply: " + (bean == null ? "null" : bean.getRet() + " " + bean.getMsg()));
            if (bean != null) {
                ToastUtil.show(bean.getMsg());
            }
            onError();
            return;
        }
        Data data = bean.getData();
        // A missing info array becomes an empty one, so subclasses can test info.length without a
        // null check.
        onSuccess(data.getCode(), data.getMsg(), data.getInfo() == null ? new String[0] : data.getInfo());
    }

    @Override
    public void onError(Response<JsonBean> response) {
        Log.e("HttpCallback", "request failed: " + response.getException());
        onError();
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed only if it is still showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public abstract void onSuccess(int code, String msg, String[] info);

    public void onStart() {
    }

    public void onError() {
    }

    public boolean showLoadingDialog() {
        return false;
    }

    public Dialog createLoadingDialog() {
        return null;
    }
}
