/*
 * Receives the OCR scan result and hands it to the upload activity's UI thread as a kind 0
 * DispatchRunnable.
 */
package app.callback;

import android.os.Parcelable;

import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;

// OCR SDK 扫描结果监听器：将扫描结果分发到 UI 线程处理
public final class IdCardScanListener implements WbCloudOcrSDK.IDCardScanResultListener {
    public final OcrLoginCallback outer;
    public IdCardScanListener(OcrLoginCallback a) {
        outer = a;
    }

    @Override
    public void onFinish(String resultStatus, String msg, Parcelable result) {
        // Only result is passed on. The chain outer.outer reaches the IdCardSignCallback that
        // holds the activity and type.
        outer.outer.activity.runOnUiThread(new DispatchRunnable(0, this, result));
    }
}
