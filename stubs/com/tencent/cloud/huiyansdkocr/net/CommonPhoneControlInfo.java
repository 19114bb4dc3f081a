// Stands in for the Tencent huiyan OCR SDK's remote scan settings for all phones (vendor AAR, not
// served). autofocus lists the models that need auto focus.
package com.tencent.cloud.huiyansdkocr.net;

public class CommonPhoneControlInfo {
    public String newIdCardBlur, newBankCardBlur, frameCount, timeLimit, autofocus;
}
