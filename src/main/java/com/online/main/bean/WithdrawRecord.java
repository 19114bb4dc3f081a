/*
 * Holds one withdrawal history entry for fastjson binding; account, addtime, money and status
 * match their JSON keys by property name, while the two snake_case keys are mapped through
 * annotations on the accessors.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class WithdrawRecord {

    private String account;
    private String addtime;
    /**
     * Money and addtime are kept as the strings received, with no parsing or number checks.
     */
    private String money;
    private int status;
    private String shortAccount;
    private String statusName;

    public String getAccount() {
        return account;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getMoney() {
        return money;
    }

    /**
     * The same name is set on both the getter and the setter, so writing and reading JSON both use
     * short_account; removing either one changes that direction back to the property name.
     */
    @JSONField(name = "short_account")
    public String getShortAccount() {
        return shortAccount;
    }

    public int getStatus() {
        return status;
    }

    @JSONField(name = "status_name")
    public String getStatusName() {
        return statusName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @JSONField(name = "short_account")
    public void setShortAccount(String shortAccount) {
        this.shortAccount = shortAccount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @JSONField(name = "status_name")
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }


}
