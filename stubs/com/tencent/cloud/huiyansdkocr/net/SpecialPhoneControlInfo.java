// Stands in for the Tencent huiyan OCR SDK's remote scan settings for one phone model (vendor AAR,
// not served); phoneSDK "0" means any Android version.
package com.tencent.cloud.huiyansdkocr.net;

public class SpecialPhoneControlInfo {
    public String phoneModel, phoneSDK;
    public String newIdCardBlur, newBankCardBlur, frameCount, timeLimit;
}
