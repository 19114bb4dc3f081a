// Stands in for the Tencent huiyan SDK's base request callback (vendor AAR, not served).
package com.tencent.cloud.huiyansdkface.wehttp2;

public abstract class BaseCallback<T> implements WeReq.Callback<T> {
}
