// Stands in for the Tencent huiyan face SDK's FaceVerifyStatus (vendor AAR, not served).
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
