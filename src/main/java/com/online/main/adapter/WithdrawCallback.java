/*
 * Empty marker type for the withdraw adapter's click listener.
 */
package com.online.main.adapter;

public interface WithdrawCallback {
}
