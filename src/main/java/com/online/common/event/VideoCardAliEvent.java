/*
 * Holds one order-info string fixed at construction and exposed unchanged through the field and
 * the getter.
 */
package com.online.common.event;

/**
 * 支付宝支付--视频卡
 */
public class VideoCardAliEvent {
    public final String orderInfo;

    public VideoCardAliEvent(String infoAli) {
        this.orderInfo = infoAli;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
