/*
 * Starts the ID-card OCR flow once the server returns signing data. The parsed RealNameSignBean is
 * stored on the activity and packed, together with the user's uid, into the SDK's input data. The
 * side mode is chosen from type, and the SDK is initialised with an OcrLoginCallback that points
 * back to this object. That callback then starts the scan, whose listener reads type and activity
 * through this object, so type also decides which side the result fills.
 */
package app.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.UploadIDCardActivity;
import com.online.main.bean.RealNameSignBean;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.tools.WbCloudOcrConfig;

// OCR 签名获取回调：签名成功后初始化 OCR SDK 并登录
public final class IdCardSignCallback extends HttpCallback {
    public final UploadIDCardActivity activity;
    public final int type;

    public IdCardSignCallback(UploadIDCardActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (!BaseHttpUtil.isSuccess(code, info)) {
            ToastUtil.show(msg);
            // The loading dialog is closed here only on failure; on success it stays open until
            // OcrLoginCallback reports the login result.
            activity.dismissLoadingDialog();
            return;
        }
        activity.signBean = JSON.parseObject(info[0]).toJavaObject(RealNameSignBean.class); // 解析签名结果
        Bundle inputData = new Bundle(); // 传参 OCR SDK

        inputData.putSerializable("inputData", new WbCloudOcrSDK.InputData(
                activity.signBean.getOrderNo(),
                activity.signBean.getAppId(),
                activity.signBean.getVersion(),
                activity.signBean.getNonce(),
                CommonAppConfig.getInstance().getUid(), activity.signBean.getSign()));

        WbCloudOcrConfig.getInstance().setRetCrop(true);
        WbCloudOcrConfig.getInstance().setRetPhoto(true);
        WbCloudOcrConfig.getInstance().setRetCrop(true);
        // type 0 selects front-side mode, and any other value selects back-side mode.
        if (type == 0) {
            // 正面
            activity.ocrMode = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide;
        } else {
            // 反面
            activity.ocrMode = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
        }
        WbCloudOcrSDK.getInstance().init(UploadIDCardActivity.ocrInitContext(activity), activity.ocrMode, inputData, new OcrLoginCallback(this));
    }
}
