/*
 * Holds no members and cannot be instantiated, since its only constructor is private.
 */
package com.online.main;

public final class AppResourceIds {
    private AppResourceIds() {
    }
}
