/*
 * Carries the total as a string; ReadCountChangedUtil posts it sticky, with a negative count
 * already turned into "0".
 */
package com.online.im.event;

/**
 * Posted when the total unread IM count changes; receivers read the count from ImMessageUtil.
 */
public class ImUnReadCountEvent {
    private final String unReadCount;

    public ImUnReadCountEvent(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getUnReadCount() {
        return unReadCount;
    }
}
