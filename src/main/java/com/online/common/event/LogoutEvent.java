/*
 * Holds one message string passed in at construction and never changed.
 */
package com.online.common.event;

public class LogoutEvent {
    public final String msg;
    public LogoutEvent(String logoutMsg) {
        msg = logoutMsg;
    }


    public String getMsg() {
        return msg;
    }
}
