/*
 * Starts face verification once the server returns signing data: the response is parsed into a
 * FaceSignBean, stored on FaceRecognitionActivity, packed with the current user id into the SDK's
 * input data and passed to WbCloudFaceVerifySdk.initSdk. On a failed response only the server
 * message is shown and the SDK is not started.
 */
package app.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.FaceRecognitionActivity;
import com.online.main.bean.FaceSignBean;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

public final class FaceSignCallback extends HttpCallback {

  public final FaceRecognitionActivity activity;

  public FaceSignCallback(FaceRecognitionActivity faceRecognitionActivity) {
    this.activity = faceRecognitionActivity;
  }

  @Override
  public void onSuccess(int code, String msg, String[] info) {
    if (!BaseHttpUtil.isSuccess(code, info)) {
      ToastUtil.show(msg);
      return;
    }
    FaceSignBean faceSignBean =
        (FaceSignBean) JSON.parseObject(info[0]).toJavaObject(FaceSignBean.class);
    FaceRecognitionActivity faceRecognitionActivity = this.activity;
    // Stored on the activity before the SDK starts, and the input fields below are read back from
    // that stored bean.
    faceRecognitionActivity.faceSignBean = faceSignBean;
    Bundle bundle = new Bundle();
    // The input data goes into the Bundle under the key "inputData"; the user id comes from the
    // app config rather than the response, and the mode is fixed to GRADE.
    bundle.putSerializable(
        "inputData",
        new WbCloudFaceVerifySdk.InputData(
            faceRecognitionActivity.faceSignBean.getFaceId(),
            faceRecognitionActivity.faceSignBean.getOrderNo(),
            faceRecognitionActivity.faceSignBean.getAppId(),
            faceRecognitionActivity.faceSignBean.getVersion(),
            faceRecognitionActivity.faceSignBean.getNonce(),
            CommonAppConfig.getInstance().getUid(),
            faceRecognitionActivity.faceSignBean.getSign(),
            FaceVerifyStatus.Mode.GRADE,
            faceRecognitionActivity.faceSignBean.getLicense()));
    WbCloudFaceVerifySdk.getInstance()
        .initSdk(
            FaceRecognitionActivity.getActivityContext(faceRecognitionActivity),
            bundle,
            new com.bumptech.glide.request.transition.b_2(26, this));
  }
}
