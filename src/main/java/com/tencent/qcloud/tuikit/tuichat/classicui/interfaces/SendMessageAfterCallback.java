/*
 * Signals completion with no data; SendTruthListener.sendAnswer takes one.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

public interface SendMessageAfterCallback {
    void onSuccess();
}
