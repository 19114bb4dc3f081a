/*
 * Has no fields; the empty constructor only creates the object, carrying no data.
 */
package com.online.common.event;

/**
 * 匹配类的成功
 */
public class MatchSuccessEvent {

    public MatchSuccessEvent() {

    }
}
