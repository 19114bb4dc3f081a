/*
 * Mutable holder of one string id, given at construction and replaceable later through its setter.
 */
package com.online.common.event;

public class SetBlackEvent {
    public String backId;
    public SetBlackEvent(String backid) {
        this.backId = backid;
    }
    public String getBackId() {
        return backId;
    }

    public void setBackId(String backId) {
        this.backId = backId;
    }
}
