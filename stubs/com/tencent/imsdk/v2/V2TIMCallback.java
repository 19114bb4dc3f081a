// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMCallback: result of an operation with no value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
