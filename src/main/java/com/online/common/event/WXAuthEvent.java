/*
 * Immutable event: the code is set once in the constructor and read through the field or through
 * getCode.
 */
package com.online.common.event;

/**
 * The code WeChat's sign-in returns, to be bound to the account.
 */
public class WXAuthEvent {
    public final String code;

    public WXAuthEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
