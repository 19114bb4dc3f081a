// Stands in for the Tencent huiyan OCR SDK (vendor AAR with native code, not served). There is no
// camera here: login checks that the input data is complete, and a scan reports a plain result
// with no fields read (empty texts), so that the user types the card details in, and a plain
// placeholder image as the side's crop.
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import java.io.File;
import java.io.FileOutputStream;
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
        EXIDCardResult result = new EXIDCardResult();
        File crop = new File(context.getCacheDir(), "ocr_" + mode.name() + "_" + System.currentTimeMillis() + ".jpg");
        Bitmap frame = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(crop)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            listener.onFinish("-1", String.valueOf(e.getMessage()), null);
            return;
        }
        if (mode == WBOCRTYPEMODE.WBOCRSDKTypeFrontSide) {
            result.frontCropSrc = crop.getAbsolutePath();
        } else {
            result.backCropSrc = crop.getAbsolutePath();
        }
        listener.onFinish("0", "success", result);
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
