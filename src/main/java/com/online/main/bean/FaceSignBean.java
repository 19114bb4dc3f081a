/*
 * Holds the server's face verification parameters as fastjson reads them. app_id, order_no and
 * face_id are mapped by JSONField, while nonce, sign, version and license use keys equal to their
 * property names. Nothing is checked or derived here, so each value is passed on as received, and
 * is null when its key is missing.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/** The signed parameters of a face verification, as given by the server. */
public class FaceSignBean {
    private String appId;
    private String orderNo;
    private String faceId;
    private String nonce;
    private String sign;
    private String version;
    private String license;

    @JSONField(name = "app_id")
    public String getAppId() { return appId; }
    @JSONField(name = "app_id")
    public void setAppId(String appId) { this.appId = appId; }
    @JSONField(name = "order_no")
    public String getOrderNo() { return orderNo; }
    @JSONField(name = "order_no")
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    @JSONField(name = "face_id")
    public String getFaceId() { return faceId; }
    @JSONField(name = "face_id")
    public void setFaceId(String faceId) { this.faceId = faceId; }
    public String getNonce() { return nonce; }
    public void setNonce(String nonce) { this.nonce = nonce; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getLicense() { return license; }
    public void setLicense(String license) { this.license = license; }
}
