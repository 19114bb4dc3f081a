// Stands in for the Tencent huiyan OCR SDK's simple (custom UI) entry (vendor AAR, not served):
// the scan thresholds that the remote config also writes here.
package com.tencent.cloud.huiyansdkocr;

public class WbCloudOcrSimpleSDK {
    private static final WbCloudOcrSimpleSDK INSTANCE = new WbCloudOcrSimpleSDK();
    private float idCardBlur = 4f;
    private float bankCardBlur = 4f;
    private float idCardSizePercent = 0.5f;
    private float bankcardSizePercent = 0.5f;
    private int frameCount = 3;
    private int timeLimit = 20000;

    public static WbCloudOcrSimpleSDK getInstance() {
        return INSTANCE;
    }

    public void setIdCardBlur(float blur) { this.idCardBlur = blur; }
    public void setBankCardBlur(float blur) { this.bankCardBlur = blur; }
    public void setIdCardSizePercent(float percent) { this.idCardSizePercent = percent; }
    public void setBankcardSizePercent(float percent) { this.bankcardSizePercent = percent; }
    public void setFrameCount(int frameCount) { this.frameCount = frameCount; }
    public void setTimeLimit(int timeLimit) { this.timeLimit = timeLimit; }
}
