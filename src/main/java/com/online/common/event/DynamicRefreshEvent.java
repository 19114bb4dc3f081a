/*
 * Has no fields; the no-argument constructor does nothing beyond creating the object.
 */
package com.online.common.event;

/**
 * 动态刷新
 */
public class DynamicRefreshEvent {

    public DynamicRefreshEvent() {

    }
}
