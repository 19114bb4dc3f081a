/*
 * Holds a response envelope with a numeric ret status, a message and a Data payload, exposed both
 * as public fields and through accessors.
 */
package com.online.common.http;

public class JsonBean {

    public int ret;
    public String msg;
    public Data data;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

}
