// Stand-in for Tencent TIMPush's TIMPushListener: events of the push service (there is no push here).
package com.tencent.qcloud.tim.push;

public abstract class TIMPushListener {
    public void onNotificationClicked(String ext) {
    }

    public void onRecvPushMessage(String msg) {
    }
}
