/*
 * Immutable event holding one int status, set at construction and read through the field or
 * through getStatus.
 */
package com.online.common.event;

/**
 * Result of a WeChat payment confirmation; status is the payment status.
 */
public class WxMethodEvent {
    public final int status;

    public WxMethodEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
