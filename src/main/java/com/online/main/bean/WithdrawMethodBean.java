/*
 * Holds one withdrawal payout method for JSON binding: fastjson maps each snake_case key named in
 * a field's @JSONField onto that field, and the accessors read and write the fields with no checks
 * or conversion.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class WithdrawMethodBean {

    @JSONField(name = "app_id")
    private String appId;
    @JSONField(name = "uid")
    private int uid;
    @JSONField(name = "mch_id")
    private String mchId;
    @JSONField(name = "package_info")
    private String packageInfo;
    /**
     * A missing pay_status or uid key leaves these int fields at 0, so 0 reads the same as an
     * absent value.
     */
    @JSONField(name = "pay_status")
    private int payStatus;
    /**
     * Bound to the status_name key by the annotation alone, so the JSON key stays the same if the
     * field is renamed.
     */
    @JSONField(name = "status_name")
    private String statusSame;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getStatusSame() {
        return statusSame;
    }

    public int getUid() {
        return uid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setPackageInfo(String packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setStatusSame(String statusSame) {
        this.statusSame = statusSame;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


}
