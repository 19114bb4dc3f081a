// Stands in for the Tencent huiyan OCR SDK's ID card recognition reply (vendor AAR, not served).
package com.tencent.cloud.huiyansdkocr.net;

public class Result {
    public String code, msg, retry, orderNo, ocrId, sign;
    /** One '0'/'1' flag a warning, in the order of WbCloudOcrSDK.getMultiWarnCodes(). */
    public String multiWarning, warning, clarity;
    public String name, sex, nation, birth, address, idcard, frontIdcardForm, frontCrop;
    public String authority, validDate, backIdcardForm, backCrop;
}
