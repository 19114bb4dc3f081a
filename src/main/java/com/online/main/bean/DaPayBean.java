/*
 * Holds a created order as fastjson fills it from the order_info and payment_url keys. Either
 * field is null when the server leaves its key out, so callers can see which one was sent.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A created recharge order: orderInfo is handed to the pay SDK, paymentUrl is opened in a web
 * page when the channel pays on the web.
 */
public class DaPayBean {
    private String orderInfo;
    private String paymentUrl;

    @JSONField(name = "order_info")
    public String getOrderInfo() { return orderInfo; }
    @JSONField(name = "order_info")
    public void setOrderInfo(String orderInfo) { this.orderInfo = orderInfo; }
    @JSONField(name = "payment_url")
    public String getPaymentUrl() { return paymentUrl; }
    @JSONField(name = "payment_url")
    public void setPaymentUrl(String paymentUrl) { this.paymentUrl = paymentUrl; }
}
