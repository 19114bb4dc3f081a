/*
 * Parses a custom message's JSON payload into a temporary SexAuthBean and copies its name, method,
 * content, pop_up value and data into this one.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class SexAuthBean extends TUIMessageBean {
    private String content;
    private String data;
    private String method;
    private String name;
    private int pop_up;

    public String getContent() {
        return this.content;
    }

    public String getData() {
        return this.data;
    }

    public String getMethod() {
        return this.method;
    }

    public String getName() {
        return this.name;
    }

    public int getPop_up() {
        return this.pop_up;
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String str = new String(v2TIMMessage.getCustomElem().getData());
        // All copying, setCommonAttribute and the extra happen only for a non-empty payload;
        // otherwise every field keeps its default, null or 0.
        if (!TextUtils.isEmpty(str)) {
            SexAuthBean sexAuthBean = new Gson().fromJson(str, SexAuthBean.class);
            setName(sexAuthBean.getName());
            setMethod(sexAuthBean.getMethod());
            setContent(sexAuthBean.getContent());
            setPop_up(sexAuthBean.getPop_up());
            setData(sexAuthBean.getData());
            // Called after the five fields are copied and before the extra is set.
            setCommonAttribute(v2TIMMessage);
            // The extra is the name in square brackets, built directly rather than from a string
            // resource; for a name of "Notice" it reads "[Notice]".
            super.setExtra("[" + sexAuthBean.getName() + "]");
        }
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setData(String str) {
        this.data = str;
    }

    public void setMethod(String str) {
        this.method = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPop_up(int i) {
        this.pop_up = i;
    }
}
