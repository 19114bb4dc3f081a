package com.online.common.event;

/**
 * Carries one boolean flag, fixed at construction and read through the public field or its getter.
 */
public class AppLifecycleEvent {
    public final boolean frontGround;

    public AppLifecycleEvent(boolean fg) {
        frontGround = fg;
    }

    public boolean isFrontGround() {
        return frontGround;
    }
}
