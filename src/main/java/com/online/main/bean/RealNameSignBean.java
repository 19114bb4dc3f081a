/*
 * Carries five string parameters, app_id, order_no, nonce, sign and version, bound by fastjson
 * through the @JSONField name on each field.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 实名认证参数
 */
public class RealNameSignBean {
    /**
     * Values are stored exactly as received: nothing here builds, checks or combines them, and an
     * absent key leaves the field null. The setters' snake_case parameter names do not change the
     * JSON keys, which come from the field annotations.
     */
    @JSONField(name = "app_id")
    private String appId;
    @JSONField(name = "order_no")
    private String orderNo;
    @JSONField(name = "nonce")
    private String nonce;
    @JSONField(name = "sign")
    private String sign;
    @JSONField(name = "version")
    private String version;

    public String getAppId() {
        return appId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }

    public String getVersion() {
        return version;
    }

    public void setAppId(String app_id) {
        this.appId = app_id;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOrderNo(String order_no) {
        this.orderNo = order_no;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
