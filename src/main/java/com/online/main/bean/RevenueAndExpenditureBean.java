/*
 * Holds one record: time and date text, a description, coin and amount text, and an int status
 * with its display name. Each value is bound by the @JSONField name on its field.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RevenueAndExpenditureBean {

    /**
     * add_time and add_date are two separate strings, and nothing here derives one from the other
     * or parses them.
     */
    @JSONField(name = "add_time")
    private String addTime;
    @JSONField(name = "add_date")
    private String addDate;
    @JSONField(name = "desc")
    private String desc;
    @JSONField(name = "coin")
    private String coin;
    /**
     * status and status_name come as separate keys and are not checked against each other here.
     * amount and coin stay as text, so any sum needs parsing first.
     */
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "amount")
    private String amount;
    @JSONField(name = "status_name")
    private String statusName;

    public String getAddDate() {
        return addDate;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getCoin() {
        return coin;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setAddDate(String add_date) {
        this.addDate = add_date;
    }

    public void setAddTime(String add_time) {
        this.addTime = add_time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String status_name) {
        this.statusName = status_name;
    }
}
