/*
 * Callback with no arguments that implementers run when an action happens.
 */
package com.online.main.adapter;

public interface OnActionListener {
    void onAction();
}
