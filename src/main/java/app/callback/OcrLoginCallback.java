/*
 * Handles the OCR SDK login result for the ID-card upload flow. Both outcomes close the loading
 * dialog. Failure releases the SDK and logs the error, and success opens the scan screen with an
 * IdCardScanListener chained back to this object.
 */
package app.callback;

import android.util.Log;

import com.online.main.activity.UploadIDCardActivity;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;

// OCR 登录回调：登录成功后启动 OCR 扫描界面，失败则记录错误
public final class OcrLoginCallback implements WbCloudOcrSDK.OcrLoginListener {
    public final IdCardSignCallback outer;
    public OcrLoginCallback(IdCardSignCallback a) {
        outer = a;
    }

    @Override
    public void onLoginFailed(String errorCode, String errorMsg) {
        outer.activity.dismissLoadingDialog(); // 关闭加载框
        WbCloudOcrSDK.getInstance().release(); // 释放 OCR SDK
        // Error code -20000 gets its own bad-parameter log line; any other code is logged together
        // with its message.
        if (errorCode.equals("-20000")) {
            Log.e("UploadIDCardActivity", "onLoginFailed: 传入参数有误！" + errorMsg);
        } else {
            Log.e("UploadIDCardActivity", "onLoginFailed: 登录 OCR SDK 失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg);
        }
    }

    @Override
    public void onLoginSuccess() {
        outer.activity.dismissLoadingDialog(); // 关闭加载框
        WbCloudOcrSDK.getInstance().startActivityForOcr(UploadIDCardActivity.ocrScanContext(outer.activity), new IdCardScanListener(this)); // 启动 OCR 扫描界面
    }
}
