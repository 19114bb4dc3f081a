// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMCompleteCallback: result of modifying a message.
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
