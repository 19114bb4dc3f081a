/*
 * HTTP callback for the dynamic details screen, where the type selects the handling. Types 0 and 1
 * parse the first info string into a DynamicBean and replace the owner's dynamicBean. They then
 * hand the head view's tip or like image, a matching key and the new bean to the activity, and
 * refresh the header row. Any other type shows the server message as a toast.
 */
package com.online.main.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.bean.DynamicBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.DynamicDetailsActivity;

public final class DynamicDetailCallback extends HttpCallback {

    public final int type;
    public final DynamicDetailsCommentAdapter owner;

    public DynamicDetailCallback(DynamicDetailsCommentAdapter owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (type) {
            case 0:
                // On a failed response, types 0 and 1 change nothing and show nothing.
                if (BaseHttpUtil.isSuccess(code, info)) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    DynamicBean bean = JSON.toJavaObject(obj, DynamicBean.class);
                    owner.dynamicBean = bean;
                    // The adapter's context must be a DynamicDetailsActivity, otherwise this cast
                    // throws.
                    DynamicDetailsActivity context = (DynamicDetailsActivity) DynamicDetailsCommentAdapter.getNoticeContext(owner);
                    context.r(owner.mHeadVh.getContainerTipImage(), "tip", owner.dynamicBean);
                    // Position 0 is the head row that shows the dynamic itself.
                    owner.notifyItemChanged(0, "payload");
                }
                break;
            case 1:
                if (BaseHttpUtil.isSuccess(code, info)) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    DynamicBean bean = JSON.toJavaObject(obj, DynamicBean.class);
                    owner.dynamicBean = bean;
                    DynamicDetailsActivity context = (DynamicDetailsActivity) DynamicDetailsCommentAdapter.getAuthContext(owner);
                    context.r(owner.mHeadVh.getContainerLikeImage(), "like", owner.dynamicBean);
                    owner.notifyItemChanged(0, "payload");
                }
                break;
            default:
                if (code == 0) {
                    if (info.length > 0) {
                        owner.getClass();
                    }
                }
                ToastUtil.show(msg);
                break;
        }
    }
}
