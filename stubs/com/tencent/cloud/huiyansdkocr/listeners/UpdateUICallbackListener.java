// Stands in for the Tencent huiyan OCR SDK's scan page interface (vendor AAR, not served): what
// the camera code asks of and tells the page showing the preview.
package com.tencent.cloud.huiyansdkocr.listeners;

import android.os.Parcelable;

import com.tencent.cloud.huiyansdkocr.ui.component.PreviewMaskView;

public interface UpdateUICallbackListener {
    boolean isShouldFront();

    PreviewMaskView getMaskView();

    boolean isTimeOut();

    boolean isCanChangeTips();

    void showSizePercent(double sizePercent);

    void updateBorderAndScanBitmap(boolean cardFound);

    void scanCountDown();

    void initNextSideCountDown();

    void successThenFinish(String code, String msg, Parcelable result);

    void updateTextThenFinish(String tip, String code, String msg, Parcelable result, boolean a, boolean b);
}
