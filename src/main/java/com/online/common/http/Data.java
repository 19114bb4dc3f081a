/*
 * A plain holder for a server reply: a result code, a message and an array of info strings, the
 * same triple that HttpCallback.onSuccess receives.
 */
package com.online.common.http;

public class Data {
    public int code;
    public String msg;
    public String[] info;

    public int getCode() {
        return code;
    }

    public String[] getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(String[] info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
