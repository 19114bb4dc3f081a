/*
 * Has no fields; the empty constructor only creates the object, carrying no data.
 */
package com.online.common.event;

/**
 * 免费召集改变顶部不可见
 */
public class SummoningVisEvent {

    public SummoningVisEvent() {

    }
}
