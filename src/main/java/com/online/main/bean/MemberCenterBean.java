/*
 * Groups a membership expiry date, the list of purchasable packages and the payment methods read
 * from one JSON object.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.online.common.bean.PayBean;

import java.util.List;

public class MemberCenterBean {
    @JSONField(name = "expired_date")
    private String expiredDate;
    @JSONField(name = "packages")
    private List<MemberCenterPackagesBean> packages;
    /**
     * Uses PayBean from the common module; both lists stay null if their keys are missing.
     */
    @JSONField(name = "pay_list")
    private List<PayBean> payList;

    public String getExpiredDate() {
        return expiredDate;
    }

    public List<MemberCenterPackagesBean> getPackages() {
        return packages;
    }

    public List<PayBean> getPayList() {
        return payList;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setPackages(List<MemberCenterPackagesBean> packages) {
        this.packages = packages;
    }

    public void setPayList(List<PayBean> payList) {
        this.payList = payList;
    }
}
