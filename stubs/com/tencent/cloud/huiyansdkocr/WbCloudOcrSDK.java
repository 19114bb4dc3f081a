// Stands in for the Tencent huiyan OCR SDK (vendor AAR with native code, not served). There is no
// camera here: login checks that the input data is complete, and a scan reports a plain result
// with no fields read (empty texts), so that the user types the card details in, and a plain
// placeholder image as the side's crop. It also holds the scan settings that the SDK's own camera
// code (camera/, tools/CheckPhoneList in src/main/java) reads and the remote config overrides.
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkocr.net.NetReporter;
import com.tencent.cloud.huiyansdkocr.net.Param;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();
    private WBOCRTYPEMODE mode;
    private final WeOkHttp weOkHttp = new WeOkHttp();
    private int previewWidth;
    private int previewHeight;
    private int orientation;
    private Rect previewRectOnScreen;
    private boolean shouldAutoFocus;
    private boolean hasFinishReturn;
    private float newIdCardBlur = 4f;
    private float newBankCardBlur = 4f;
    private float idCardSizePercent = 0.5f;
    private float bankcardSizePercent = 0.5f;
    private int idCardOffset;
    private int bankCardOffset;
    private int frameCount = 3;
    private int timeLimit = 20000;
    private int ocrResultTextTime = 2000;
    private long closePermissionTimeout;
    private long cdnScanTime;
    private String uploadEnConnectTimeOut = "5000";
    private String uploadEnRetry = "1";
    private String[] multiWarnCodes = {"请使用身份证原件", "请勿翻拍屏幕", "证件有遮挡", "证件边框不完整",
            "证件有反光", "证件模糊", "请使用正式身份证", "证件图片疑似经过处理"};
    private String permissionTitle;
    private String[] permissionItems;
    private String[] permissionBottomTexts;
    private String permissionOperationInstruction;
    private String permissionPopViewText;
    private String dialogTitle;
    private String dialogText;
    private String dialogYes;
    private String dialogNo;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, WBOCRTYPEMODE mode, Bundle data, OcrLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        // The SDK logs in over the network; here only mode and the input fields are checked, and
        // the listener runs before init returns.
        if (mode == null || !(input instanceof InputData) || !((InputData) input).isComplete()) {
            listener.onLoginFailed("-20000", "inputData is incomplete");
            return;
        }
        this.mode = mode;
        NetReporter.orderInfo.setOrderNoKey(((InputData) input).orderNo);
        Param.setAppId(((InputData) input).openApiAppId);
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
        // The SDK reports only after its scan activity closes; here onFinish runs before this
        // method returns, with the one side's crop path set.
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

    public WBOCRTYPEMODE getModeType() {
        return mode;
    }

    public boolean isIDCard() {
        return mode == WBOCRTYPEMODE.WBOCRSDKTypeNormal || mode == WBOCRTYPEMODE.WBOCRSDKTypeContinus
                || mode == WBOCRTYPEMODE.WBOCRSDKTypeFrontSide || mode == WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
    }

    /** Any mode that is neither ID card, bank card nor driver license, as the camera code counts it. */
    public boolean isVehicle() {
        return mode != null && !isIDCard() && mode != WBOCRTYPEMODE.WBOCRSDKTypeBankSide
                && mode != WBOCRTYPEMODE.WBOCRSDKTypeDriverLicenseSide;
    }

    public WeOkHttp getWeOkHttp() {
        return weOkHttp;
    }

    // The scan settings: the defaults above, overridden by the remote config (tools/CheckPhoneList).
    public void setPreviwWidth(int previewWidth) { this.previewWidth = previewWidth; }
    public int getPreviwWidth() { return previewWidth; }
    public void setPreviewHeight(int previewHeight) { this.previewHeight = previewHeight; }
    public int getPreviewHeight() { return previewHeight; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public void setPreviewRectOnScreen(Rect rect) { this.previewRectOnScreen = rect; }
    public Rect getPreviewRectOnScreen() { return previewRectOnScreen; }
    public void setShoudAutoFocus(boolean shouldAutoFocus) { this.shouldAutoFocus = shouldAutoFocus; }
    public boolean isShoudAutoFocus() { return shouldAutoFocus; }
    public void setHasFinishReturn(boolean hasFinishReturn) { this.hasFinishReturn = hasFinishReturn; }
    public void setNewIdCardBlur(float blur) { this.newIdCardBlur = blur; }
    public float getNewIdCardBlur() { return newIdCardBlur; }
    public void setNewBankCardBlur(float blur) { this.newBankCardBlur = blur; }
    public float getNewBankCardBlur() { return newBankCardBlur; }
    public void setIdCardSizePercent(float percent) { this.idCardSizePercent = percent; }
    public float getIdCardSizePercent() { return idCardSizePercent; }
    public void setBankcardSizePercent(float percent) { this.bankcardSizePercent = percent; }
    public float getBankcardSizePercent() { return bankcardSizePercent; }
    public void setIDCardOffset(int offsetDp) { this.idCardOffset = offsetDp; }
    public int getIDCardOffset() { return idCardOffset; }
    public void setBankCardOffset(int offsetDp) { this.bankCardOffset = offsetDp; }
    public int getBankCardOffset() { return bankCardOffset; }
    public void setFrameCount(int frameCount) { this.frameCount = frameCount; }
    public int getFrameCount() { return frameCount; }
    public void setTimeLimit(int timeLimit) { this.timeLimit = timeLimit; }
    public void setOcrResultTextTime(int millis) { this.ocrResultTextTime = millis; }
    public int getOcrResultTextTime() { return ocrResultTextTime; }
    public void setClosePermissionTimeout(long millis) { this.closePermissionTimeout = millis; }
    public void setCdnScanTime(long millis) { this.cdnScanTime = millis; }
    public void setUploadEnConnectTimeOut(String millis) { this.uploadEnConnectTimeOut = millis; }
    public String getUploadEnConnectTimeOut() { return uploadEnConnectTimeOut; }
    public void setUploadEnRetry(String retry) { this.uploadEnRetry = retry; }
    public String getUploadEnRetry() { return uploadEnRetry; }
    public void setMultiWarnCodes(String[] codes) { this.multiWarnCodes = codes; }
    public String[] getMultiWarnCodes() { return multiWarnCodes; }
    public void setPermission_title(String title) { this.permissionTitle = title; }
    public void setPermission_items(String[] items) { this.permissionItems = items; }
    public void setPermission_bottom_texts(String[] texts) { this.permissionBottomTexts = texts; }
    public void setPermission_operation_instruction(String text) { this.permissionOperationInstruction = text; }
    public void setPermissionPopViewText(String text) { this.permissionPopViewText = text; }
    public void setDialogTitle(String text) { this.dialogTitle = text; }
    public void setDialogText(String text) { this.dialogText = text; }
    public void setDialogYes(String text) { this.dialogYes = text; }
    public void setDialogNo(String text) { this.dialogNo = text; }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal,
        WBOCRSDKTypeContinus,
        WBOCRSDKTypeFrontSide,
        WBOCRSDKTypeBackSide,
        WBOCRSDKTypeBankSide,
        WBOCRSDKTypeDriverLicenseSide
    }

    /** Told whether the remote scan settings were applied. */
    public interface PullCdnCallback {
        void onSuccess();

        void onFail();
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
