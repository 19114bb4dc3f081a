/*
 * Passes the video list posted by VideoQueryRunnable to VideoLocalUtil's current callback on this
 * handler's thread; messages are dropped while no callback is set.
 */
package com.online.common.utils;

import android.os.Handler;
import android.os.Message;

import com.online.common.interfaces.CommonCallback;

import java.util.List;

public final class ListMessageHandler extends Handler {
    public final VideoLocalUtil util;

    public ListMessageHandler(VideoLocalUtil util) { super(); this.util = util; }

    @Override
    public void handleMessage(Message msg) {
        CommonCallback callback = util.callback;
        if (callback != null && msg != null) {
            callback.callback((List) msg.obj);
        }
    }
}
