// Stands in for the Tencent huiyan OCR SDK's config (vendor AAR, not served): whether a scan
// returns the cropped card and the full photo, and whether a result with warnings is refused.
package com.tencent.cloud.huiyansdkocr.tools;

public class WbCloudOcrConfig {
    private static final WbCloudOcrConfig INSTANCE = new WbCloudOcrConfig();
    public boolean retCrop;
    public boolean retPhoto;
    public boolean checkWarnings;

    public static WbCloudOcrConfig getInstance() {
        return INSTANCE;
    }

    public void setRetCrop(boolean retCrop) {
        this.retCrop = retCrop;
    }

    public void setRetPhoto(boolean retPhoto) {
        this.retPhoto = retPhoto;
    }

    public boolean isRetPhoto() {
        return retPhoto;
    }

    public boolean isCheckWarnings() {
        return checkWarnings;
    }
}
