/*
 * Carries one int position fixed at construction; no range check is made, so any value passes
 * through unchanged.
 */
package com.online.common.event;

/**
 * 刷新动态中的某个item
 */
public class DynamicItemRefreshEvent {
    public final int position;
    public DynamicItemRefreshEvent(int position) {
        this.position = position;
    }


    public int getPosition() {
        return position;
    }
}
