// Stands in for the Tencent huiyan OCR SDK (vendor AAR with native code, not served). There is no
// camera here: login checks that the input data is complete, and a scan reports a plain result
// with no fields read, so that the user types the card details in.
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();
    private WBOCRTYPEMODE mode;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, WBOCRTYPEMODE mode, Bundle data, OcrLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        if (mode == null || !(input instanceof InputData) || !((InputData) input).isComplete()) {
            listener.onLoginFailed("-20000", "inputData is incomplete");
            return;
        }
        this.mode = mode;
        listener.onLoginSuccess();
    }

    public void startActivityForOcr(Context context, IDCardScanResultListener listener) {
        if (mode == null) {
            listener.onFinish("-20000", "SDK not logged in", null);
            return;
        }
        listener.onFinish("0", "success", new EXIDCardResult());
    }

    /** The file's bytes in Base64 (no line breaks); empty when there is no such file. */
    public String imagePathToBase64(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return "";
        }
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    public void release() {
        mode = null;
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeFrontSide,
        WBOCRSDKTypeBackSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultStatus, String msg, Parcelable result);
    }

    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
        }

        boolean isComplete() {
            return !TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(openApiAppId) && !TextUtils.isEmpty(openApiNonce)
                    && !TextUtils.isEmpty(openApiUserId) && !TextUtils.isEmpty(openApiSign);
        }
    }
}
