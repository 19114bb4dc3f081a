/*
 * Holds one string id fixed at construction; the constructor's only argument becomes dynamicId.
 */
package com.online.common.event;

/**
 * 删除动态
 */
public class DynamicDelEvent {
    public final String dynamicId;
    public DynamicDelEvent(String userid) {
        dynamicId = userid;
    }


    public String getDynamicId() {
        return dynamicId;
    }
}
