/*
 * Callback that receives the selected string value.
 */
package com.online.main.adapter;

public interface OnStringSelectListener {
    void onStringSelected(String selected);
}
