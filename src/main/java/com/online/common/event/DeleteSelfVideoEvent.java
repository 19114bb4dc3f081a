/*
 * Wraps a single boolean flag set once at construction and exposed through a final field and a
 * getter.
 */
package com.online.common.event;

/**
 * 删除自己的小视频
 */
public class DeleteSelfVideoEvent {
    public final boolean frontGround;
    public DeleteSelfVideoEvent(boolean fg) {
        frontGround = fg;
    }
    public boolean isFrontGround() {
        return frontGround;
    }
}
