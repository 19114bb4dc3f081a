// Stands in for the Tencent huiyan OCR SDK's request parameters (vendor AAR, not served): the
// appId the SDK was logged in with.
package com.tencent.cloud.huiyansdkocr.net;

public class Param {
    private static String appId;

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
