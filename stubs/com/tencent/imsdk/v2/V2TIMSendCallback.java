// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMSendCallback: result of sending a message.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
