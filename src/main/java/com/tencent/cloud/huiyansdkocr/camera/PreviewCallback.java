/*
 * Turns camera preview frames into card recognition requests. onPreviewFrame lets one frame at a
 * time through the readyForFrame flag and hands it to the handler thread. There, detectFrame runs
 * native blur and border checks inside the capture rectangle and counts good frames in a row.
 * After two good frames, the frame is written to a JPEG and uploaded to the encrypted endpoint
 * chosen by recognizeType. The reply is decrypted and either finishes the page with a result model
 * or goes through notifyFailure, which lets frames through again or ends the page. setHandler must
 * run before the first frame, because it supplies the worker handler and the camera resolution.
 */
package com.tencent.cloud.huiyansdkocr.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.cloud.huiyansdkface.normal.thread.ThreadOperate;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wehttp2.BaseCallback;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.listeners.UpdateUICallbackListener;
import com.tencent.cloud.huiyansdkocr.net.GetBankCardResultEn;
import com.tencent.cloud.huiyansdkocr.net.GetDriverLicenseResultEn;
import com.tencent.cloud.huiyansdkocr.net.GetIDCardResultEn;
import com.tencent.cloud.huiyansdkocr.net.GetVehicleLicenseResultEn;
import com.tencent.cloud.huiyansdkocr.net.NetReporter;
import com.tencent.cloud.huiyansdkocr.net.Result;
import com.tencent.cloud.huiyansdkocr.net.VehicleLicenseNetResult;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.ResultOfBank;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.ResultOfDriverLicense;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.VehicleLicenseResult;
import com.tencent.cloud.huiyansdkocr.tools.CameraGlobalDataUtils;
import com.tencent.cloud.huiyansdkocr.tools.EventTracker;
import com.tencent.cloud.huiyansdkocr.tools.PayMethodCloseClickListener;
import com.tencent.cloud.huiyansdkocr.tools.RandomKeyUtils;
import com.tencent.cloud.huiyansdkocr.tools.Utils;
import com.tencent.cloud.huiyansdkocr.tools.WbCloudOcrConfig;
import com.tencent.cloud.huiyansdkocr.ui.component.PreviewMaskView;
import com.tencent.youtu.sdk.ocr.imagerefiner.jni.ImageRefinerNative;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * PreviewCallback 负责的任务
 * 1.处理预览相机数据：本地检测模糊度和卡片边框。
 * 2.根据检测结果更新预览UI的边框和提示语。
 * 3.连续2帧检测成功后保存图片并上传服务器识别。
 * 4.识别成功回调结果；失败则提示原因后继续检测或退出。
 */
public class PreviewCallback implements Camera.PreviewCallback {

    private static final String TAG = "PreviewCallback";

    static {
        // Loads the native image-refiner library once, when the class loads. Every
        // ImageRefinerNative call in detectFrame depends on it. If the library cannot be loaded,
        // class initialization fails and no instance can be created.
        System.loadLibrary("YTImageRefiner");
    }

    /**
     * Set once by the constructor. It selects the rotated JPEG layout, the bank-card blur and size
     * thresholds, the bank-card capture rectangle and the bank-card number file. It is independent
     * of recognizeType, which picks the upload endpoint and the frame processor.
     */
    private boolean bankCardMode;
    /**
     * Together with requestTime, stamped around each upload so the server round trip can be
     * logged; neither value affects control flow.
     */
    private long responseTime;
    private long requestTime;
    /**
     * Incremented each time two good frames in a row start a recognition attempt. This includes
     * attempts that go to scanCountDown because the page has timed out. Reported with the
     * StartRecognizeRequest event and exposed through getCountToNet.
     */
    private long countToNet = 0;

    public EXIDCardResult getIdCardResult() {
        return idCardResult;
    }

    /**
     * In continuous mode this single object collects both ID card sides across two uploads.
     * notifyResult passes it to the exit path, so a side that was already read is returned even
     * when the page ends on a failure. In other modes each success builds a fresh result and this
     * stays null.
     */
    private EXIDCardResult idCardResult;

    public long getCountToNet() {
        return countToNet;
    }

    /**
     * Worker handler supplied by setHandler. detectFrame runs on it and it also schedules
     * resetWarningTask. Until it is set, handler.post in onPreviewFrame throws a
     * NullPointerException, and the catch there opens the frame gate again.
     */
    private Handler handler;
    /**
     * Link to the scanning page. It supplies the starting side and the mask view, reports timeout
     * and tip permission, and receives border, size, tip, success and exit updates.
     */
    private UpdateUICallbackListener uiCallbackListener;
    private long previewStartTime;
    private long yuvStartTime;
    /**
     * Overlay taken from the listener at initialize. updatePreviewTip compares and sets its tip
     * text; flipSide tells it which side is now expected.
     */
    private PreviewMaskView maskView;
    //清晰度接口模糊度阈值
    private float blurThreshold;
    /**
     * Sharpness score of the latest frame from nativeBlurDetect. A frame passes when this is at or
     * above blurThreshold, so larger values mean a clearer frame.
     */
    private double blurValue;

    /**
     * Minimum ratio of the detected card area to the un-offset capture rectangle area. Below it,
     * the frame is rejected and the user is eventually told to come closer. The value comes from
     * the ID card or bank card setting, depending on bankCardMode.
     */
    private float sizePercentThreshold;
    // 无偏移截取框的面积
    private double captureArea = 0;

    /**
     * Main capture JPEG. It holds the ID card portrait side or the vehicle license first page, and
     * it is the only image used for bank card and driver license uploads. Its path is also what
     * results report as the full photo.
     */
    private File faceSideFile;
    /**
     * Created only when not in bank card mode. It holds the ID card back side or the vehicle
     * license second page, so it is null in bank card mode.
     */
    private File nationSideFile;
    /**
     * frontCropFile and backCropFile receive the cropped card images the server returns for the ID
     * card front and back. They are overwritten on each successful side when photo return is
     * enabled.
     */
    private File frontCropFile;
    private File backCropFile;
    /**
     * Created only in bank card mode. It receives the card-number strip image decoded from the
     * bank card reply.
     */
    private File bankCardNoFile;

    /**
     * "1" for the vehicle license first page and "2" for the second. Set by processVehicleFrame
     * and pushed into the order info just before the vehicle upload.
     */
    private String sideType;
    /**
     * The side currently being captured. It starts from the listener and is toggled only by
     * flipSide in continuous mode. It picks the file to save, the result fields to fill, the side
     * flag sent to the ID card endpoint and the alignment tip wording.
     */
    private boolean frontSide;

    /**
     * Each of these three counters counts consecutive frames failing one check. A tip is shown
     * only when a counter equals frameCount exactly. With frameCount 5, the tip goes out on the
     * fifth failing frame and not again until a passing frame resets that counter to 0.
     */
    private int blurWarnCount; // 模糊
    private int noBorderCount; // 没有边框
    private int smallSizeCount; // 占比太小

    private Context context;
    /**
     * Supplies the display size, the camera resolution and the preview capture rectangles computed
     * for a given pixel offset.
     */
    private CameraGlobalDataUtils cameraDataUtils;
    private Point screenSize;

    /**
     * Computed once, on the first frame after the SDK knows the on-screen preview rectangle. This
     * rectangle includes the configured card offset and bounds the region handed to native
     * conversion. captureRectNoOffset is the same rectangle with zero offset and serves only as
     * the area denominator.
     */
    private Rect previewCaptureRect = null;
    private Rect captureRectNoOffset;

    /**
     * Frames analysed since the last reset by notifyFailure or flipSide; used in logs and the
     * StartRecognizeRequest event.
     */
    private volatile int frameIndex = 0;
    /**
     * Number of consecutive failures of one kind before a tip is shown, read from the SDK at
     * initialize.
     */
    private int frameCount;

    /**
     * Frames analysed since the last frame that passed all checks. It is reported with
     * PreDetectSucceed and then cleared.
     */
    private volatile int detectCount = 0;
    /**
     * Reset by any failed check, and upload starts when it reaches 2. Neither an upload nor
     * notifyFailure resets it. So after a retryable failure, the next frame that passes uploads at
     * once instead of waiting for two more.
     */
    private volatile int consecutiveDetectCount;//连续帧数
    /**
     * Built from the eight native coordinates in clockwise order starting top left, and used only
     * for the side-length and area calculation.
     */
    private Point[] cornerPoints; // 0左上 1右上 2右下 3左下
    private int[] cornerCoords = new int[8];
    /**
     * Guards the one-time setup in detectFrame, which records StartPreDetect and loads the network
     * retry budget.
     */
    private boolean preDetectDone = false;

    /**
     * Sum of side flags for successful ID card reads: the front adds 1 and the back adds 2, so 3
     * means both. In continuous mode, a front success gives 1 and flips to the back. A later back
     * success gives 3 and finishes the page.
     */
    private short pendingUploads = 0; // 0 尚未上传 1上传人脸面 2上传国徽面 3 上传两面

    /**
     * Network failure budget shared by every upload in this session, loaded once from SDK config
     * in detectFrame. Each tolerated failure decrements it. With a budget of 1, the first network
     * failure keeps scanning and the second ends the page.
     */
    private volatile long uploadRetry = 1;
    /**
     * True between a request's onStart and onFinish, so callers of isRecognizing can tell whether
     * a server call is outstanding.
     */
    private volatile boolean recognizing = false;
    /**
     * Chosen by the constructor from the SDK mode; detectFrame uses it to dispatch a passing frame
     * to the matching process method.
     */
    private int recognizeType; // 0 idcard 1 bankcard 2 driver license 3 vehicle license
    /**
     * Milliseconds a tip is held, from getOcrResultTextTime. resetWarningTask is posted with this
     * delay before another tip may replace the current one.
     */
    private int resetDelay;
    /**
     * Cleared when a tip is shown and set again by resetWarningTask. This stops frequent frame
     * failures from replacing the tip text faster than resetDelay.
     */
    private volatile boolean tipsEnabled = true;

    public boolean isRecognizing() {
        return recognizing;
    }

    /**
     * Posted by updatePreviewTip after resetDelay milliseconds to allow the next tip.
     */
    Runnable resetWarningTask = new Runnable() {
        @Override
        public void run() {
            WLogger.d(TAG, "updatePreviewMaskView multiWarnings reset flag=false ");
            tipsEnabled = true;
        }
    };

    /**
     * Maps the SDK mode to recognizeType. The normal, continuous, front-only and back-only modes
     * give 0 (ID card), the bank mode gives 1 and the driver license mode gives 2. Any other mode
     * falls through to 3 (vehicle license). initialize then uses context and the listener
     * immediately, so both must be non-null.
     */
    public PreviewCallback(Context context, UpdateUICallbackListener updatePreviewCallback,
                           boolean isBankCardMode) {
        this.context = context;
        this.uiCallbackListener = updatePreviewCallback;
        this.bankCardMode = isBankCardMode;
        if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal.equals(WbCloudOcrSDK.getInstance().getModeType()) ||
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeContinus.equals(WbCloudOcrSDK.getInstance().getModeType()) ||
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide.equals(WbCloudOcrSDK.getInstance().getModeType()) ||
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide.equals(WbCloudOcrSDK.getInstance().getModeType())) {
            recognizeType = 0;
        } else {
            if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide.equals(WbCloudOcrSDK.getInstance().getModeType())) {
                recognizeType = 1;
            } else if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeDriverLicenseSide.equals(WbCloudOcrSDK.getInstance().getModeType())) {
                recognizeType = 2;
            } else {
                // 行驶证
                recognizeType = 3;
            }
        }
        initialize();
    }

    /**
     * Reads the starting side and mask view from the listener and prepares image files under the
     * app files directory. It then loads the blur and size thresholds, frame count and tip delay
     * for the current card mode. File creation failures are only printed; later writes open the
     * files again anyway.
     */
    private void initialize() {
        frontSide = uiCallbackListener.isShouldFront();
        maskView = uiCallbackListener.getMaskView();
        // All capture and crop images live in an "ocr" folder under the app's private files
        // directory and are overwritten for each attempt.
        String path = context.getFilesDir().getAbsolutePath() + "/ocr/";
        File dir=new File(path);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        faceSideFile = new File(path + "face_side.jpg");
        if (!faceSideFile.exists()) {
            try {
                faceSideFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        frontCropFile = new File(path + "front_crop.jpg");
        if (!frontCropFile.exists()) {
            try {
                frontCropFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The display size is read once here and only logged; the camera resolution is read later,
        // in setHandler.
        cameraDataUtils = CameraGlobalDataUtils.getInstance(context);
        screenSize = cameraDataUtils.getRealDisplaySize();

        if (!bankCardMode) {
            nationSideFile = new File(path + "nation_side.jpg");
            if (!nationSideFile.exists()) {
                try {
                    nationSideFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            backCropFile = new File(path + "back_crop.jpg");
            if (!backCropFile.exists()) {
                try {
                    backCropFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Non-bank modes (ID card, driver license, vehicle license) all use the ID card blur
            // and size thresholds.
            blurThreshold = WbCloudOcrSDK.getInstance().getNewIdCardBlur();
            sizePercentThreshold = WbCloudOcrSDK.getInstance().getIdCardSizePercent();
        } else {
            blurThreshold = WbCloudOcrSDK.getInstance().getNewBankCardBlur();
            sizePercentThreshold = WbCloudOcrSDK.getInstance().getBankcardSizePercent();

            bankCardNoFile = new File(path + "bankcard_no.jpg");
            if (!bankCardNoFile.exists()) {
                try {
                    bankCardNoFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        WLogger.d(TAG, "onPreviewCallbak模糊度 blurThreshold=" +
                this.blurThreshold);
        WLogger.d(TAG, "onPreviewCallbak sizePercentThreshold=" +
                this.sizePercentThreshold);
        // frameCount drives the tip counters in detectFrame; resetDelay sets how long a tip is
        // held.
        frameCount = WbCloudOcrSDK.getInstance().getFrameCount();
        resetDelay = WbCloudOcrSDK.getInstance().getOcrResultTextTime();
        // Clears any leftover request state so isRecognizing reports false until the first upload
        // starts.
        recognizing = false;
    }

    /**
     * Encodes the full NV21 preview frame as a quality-90 JPEG into fileToSave. Width and height
     * come from cameraResolution, so setHandler must have run first. It returns false when the
     * file cannot be opened or flushed and closed, and the caller then lets frames through again
     * instead of uploading.
     */
    private boolean saveYuvToJpeg(byte[] data, File fileToSave) {
        long startTime = System.currentTimeMillis();
        int width = cameraResolution.x;
        int height = cameraResolution.y;
        byte[] temp = data;
        // Bank card frames are rotated 90 degrees clockwise before encoding, and the dimensions
        // are swapped. For example, a 1280x720 preview becomes a 720x1280 JPEG.
        if (bankCardMode) {
            long startRotateTime = System.currentTimeMillis();
            temp = rotateYuv(data, width, height);
            WLogger.d("vvi", "rotate YUV" + (System.currentTimeMillis() - startRotateTime));
            width = cameraResolution.y;
            height = cameraResolution.x;
        }
        // The rectangle covers the whole frame, so the uploaded JPEG is the complete preview and
        // not just the capture rectangle used for detection.
        Rect rect = new Rect(0, 0, width, height);
        YuvImage yuvImage = new YuvImage(temp, ImageFormat.NV21, width, height, null);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(fileToSave);
            yuvImage.compressToJpeg(rect, 90, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        try {
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        long endTime = System.currentTimeMillis();
        String str = " getBitMapFile wehttp[" + fileToSave.length() / 1024 + "KB]" + ":" + (endTime - startTime);
        WLogger.d(TAG, str);
        return true;
    }

    /**
     * Uploads one ID card side. A fresh random key is encrypted with Utils and sent with the
     * image, and the plain key is kept as decryptKey to decrypt the reply. frontSide tells the
     * server which side the image shows, and the reply is turned into an EXIDCardResult or routed
     * through notifyResult.
     */
    private void uploadIdCard(File imageFile) {
        requestTime = System.currentTimeMillis();
        String requestKey = RandomKeyUtils.getRandomKey();
        // An empty key gets exactly one more attempt. If the second key is also empty,
        // requestKey.getBytes in the next step throws and enClientKey stays null.
        if (TextUtils.isEmpty(requestKey)) {
            requestKey = RandomKeyUtils.getRandomKey();
        }
        String enClientKey = null;
        // If key encryption throws, the failure is tracked as an event and the request is still
        // sent, with a null encrypted key.
        try {
            enClientKey = Utils.encryptClientRandomKey(requestKey.getBytes("utf8"));
            WLogger.d(TAG, "get enAESKey:" + enClientKey);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e(TAG, "enAESKey failed:" + e.getLocalizedMessage());
            Properties properties = new Properties();
            properties.put("error", e.toString());
            EventTracker.getInstance().track(null, "encrypy_error", "enKey", properties);
        }
        WLogger.d(TAG, "before GetIDCardResultEn 连接超时时间为=" + WbCloudOcrSDK.getInstance().getUploadEnConnectTimeOut());
        // The connect timeout defaults to 5000 ms and is replaced by the SDK setting only if it
        // parses as an integer. For example, "8000" gives 8000, while a null or "abc" setting
        // keeps 5000.
        int timeOut = 5000;
        try {
            timeOut = Integer.parseInt(WbCloudOcrSDK.getInstance().getUploadEnConnectTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.d(TAG, "GetIDCardResultEn 连接超时时间异常");
        }
        WLogger.d(TAG, "GetIDCardResultEn 连接超时时间为=" + timeOut);
        // Copied to a final local so the anonymous callback can use the same key to decrypt the
        // reply.
        final String decryptKey = requestKey;
        GetIDCardResultEn.requestExec(WbCloudOcrSDK.getInstance().getWeOkHttp(),
                "ocrapp/uploadEn?Tag_orderNo=" + NetReporter.orderInfo.getRequestTag() + NetReporter.orderInfo.getOrderNoKey(),
                timeOut,
                requestKey, enClientKey, frontSide,
                imageFile.getAbsolutePath(), new BaseCallback<GetIDCardResultEn.GetIDCardResultEnResponse>() {
                    @Override
                    public void onStart(WeReq weReq) {
                        // Marks a request in flight until onFinish clears the flag.
                        recognizing = true;
                    }

                    @Override
                    public void onSuccess(WeReq request, GetIDCardResultEn.GetIDCardResultEnResponse baseResponse) {
                        // Response handling has five outcomes. A null response or an empty
                        // encrypted message keeps scanning with retry "1". A decryption exception
                        // or a null decrypted result ends the page with retry "0". Code "0" builds
                        // the result, and any other code follows the server's retry flag, or "1"
                        // when that flag is empty.
                        responseTime = System.currentTimeMillis();
                        WLogger.d(TAG, "网络返回数据时刻耗时：" + (responseTime - requestTime));
                        if (baseResponse != null) {
                            if (!TextUtils.isEmpty(baseResponse.enMsg)) {
                                EXIDCardResult resultTemp;
                                String enMsg = baseResponse.enMsg;
                                Result result = null;
                                try {
                                    // Decrypts the encrypted message into a Result with the key
                                    // generated for this request; a reply from another request's
                                    // key would fail here.
                                    result = PayMethodCloseClickListener.getInstance().decrypt(enMsg, Result.class, decryptKey);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Properties properties = new Properties();
                                    properties.put("decry_exception", e.toString());
                                    EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=不合法请求(300102)", properties);
                                    notifyResult("0", "300101", "不合法请求(300102)");
                                    return;
                                }
                                if (result != null) {
                                    WLogger.d(TAG, "GetIDCardResultEn Result " + result.toString());
                                    if ("0".equals(result.code)) {
                                        // Continuous mode keeps adding to the shared idCardResult
                                        // so the second side lands in the same object as the
                                        // first; other modes start a fresh result each time.
                                        if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeContinus == WbCloudOcrSDK.getInstance().getModeType()) {
                                            if (idCardResult == null) {
                                                idCardResult = new EXIDCardResult();
                                            }
                                            resultTemp = idCardResult;
                                        } else {
                                            resultTemp = new EXIDCardResult();
                                        }
                                        // Success is tracked with the order number and OCR id
                                        // before any warning check, so a side later rejected for
                                        // warnings still records this event.
                                        Properties properties = new Properties();
                                        properties.put("orderNo", result.orderNo);
                                        properties.put("ocrId", result.ocrId);
                                        EventTracker.getInstance().track(null, "RecognizeSucceed", null, properties);

                                        // The type field records the scan mode: 0 for normal or
                                        // continuous, 1 for front-only and 2 for every other mode
                                        // reaching here.
                                        if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal.equals(WbCloudOcrSDK.getInstance().getModeType()) ||
                                                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeContinus == WbCloudOcrSDK.getInstance().getModeType()) {
                                            resultTemp.type = 0;
                                        } else if (WbCloudOcrSDK.getInstance().getModeType().equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide)) {
                                            resultTemp.type = 1;
                                        } else {
                                            resultTemp.type = 2;
                                        }
                                        String multiWarnings = result.multiWarning;
                                        WLogger.d(TAG, "multiWarnings=" + multiWarnings);
                                        // Front side: copies the portrait-side fields into the
                                        // result. The back branch copies the authority and
                                        // validity fields instead.
                                        if (frontSide) {
                                            // multiWarning is a string of flag characters, and
                                            // "00000000" means no warning. When checking is
                                            // enabled, any other value rejects this side.
                                            // findWarningCode turns the first '1' into a message,
                                            // for example "00100000" gives the message at index 2.
                                            // Retry "1" keeps scanning for a better frame.
                                            if (!"00000000".equals(multiWarnings) && WbCloudOcrConfig.getInstance().isCheckWarnings()) {

                                                //将错误码转换成提示语
                                                String multiWarningsMsg = findWarningCode(multiWarnings, 0);

                                                WLogger.d(TAG, "multiWarningsMsg=" + multiWarningsMsg);

                                                notifyResult("1", result.code, multiWarningsMsg);

                                                return;
                                            }

                                            // Full image paths are filled only when photo return
                                            // is enabled; otherwise those fields keep their
                                            // previous or default value.
                                            if (WbCloudOcrConfig.getInstance().isRetPhoto()) {
                                                resultTemp.frontFullImageSrc = faceSideFile.getAbsolutePath();
                                            }
                                            resultTemp.name = result.name;
                                            resultTemp.sex = result.sex;
                                            resultTemp.nation = result.nation;
                                            resultTemp.birth = result.birth;
                                            resultTemp.address = result.address;
                                            resultTemp.cardNum = result.idcard;
                                            resultTemp.frontWarning = result.warning;
                                            resultTemp.frontMultiWarning = multiWarnings;
                                            resultTemp.frontClarity = result.clarity;
                                            resultTemp.frontCode = result.code;
                                            resultTemp.frontMsg = result.msg;
                                            resultTemp.frontIdcardForm = result.frontIdcardForm;

                                            // The server's base64 front crop is decoded to a
                                            // Bitmap and rewritten as a quality-90 JPEG, and its
                                            // path is stored in the result. If photo return is
                                            // disabled, the path is explicitly cleared.
                                            if (WbCloudOcrConfig.getInstance().isRetPhoto()) {
                                                if (result.frontCrop != null) {
                                                    byte[] frontCropBytes = Base64.decode(result.frontCrop, Base64.DEFAULT);
                                                    Bitmap frontCropBitmap = BitmapFactory.decodeByteArray(frontCropBytes, 0, frontCropBytes.length);
                                                    FileOutputStream fosFront = null;
                                                    try {
                                                        fosFront = new FileOutputStream(frontCropFile);
                                                        frontCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fosFront);
                                                    } catch (FileNotFoundException e) {
                                                        e.printStackTrace();
                                                    }
                                                    if (fosFront != null) {
                                                        try {
                                                            fosFront.close();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    resultTemp.frontCropSrc = frontCropFile.getAbsolutePath();
                                                }
                                            } else {
                                                resultTemp.frontCropSrc = null;
                                            }
                                            // Marks the front side done; see pendingUploads for
                                            // how the sum decides between flipping and finishing.
                                            pendingUploads += 1;
                                        } else {
                                            // Back side uses the same warning rule as the front:
                                            // any non-zero warning string rejects the side while
                                            // checking is enabled.
                                            if (!"00000000".equals(multiWarnings) && WbCloudOcrConfig.getInstance().isCheckWarnings()) {
                                                //将错误码转换成提示语
                                                String multiWarningsMsg = findWarningCode(multiWarnings, 0);
                                                notifyResult("1", result.code, multiWarningsMsg);
                                                return;
                                            }
                                            if (WbCloudOcrConfig.getInstance().isRetPhoto()) {
                                                resultTemp.backFullImageSrc = nationSideFile.getAbsolutePath();
                                            }
                                            resultTemp.office = result.authority;
                                            resultTemp.validDate = result.validDate;
                                            resultTemp.backWarning = result.warning;
                                            resultTemp.backMultiWarning = result.multiWarning;
                                            resultTemp.backClarity = result.clarity;
                                            resultTemp.backCode = result.code;
                                            resultTemp.backMsg = result.msg;
                                            resultTemp.backIdcardForm = result.backIdcardForm;

                                            // Same decode-and-rewrite as the front crop, writing
                                            // to backCropFile.
                                            if (WbCloudOcrConfig.getInstance().isRetPhoto()) {
                                                if (result.backCrop != null) {
                                                    byte[] backCropBytes = Base64.decode(result.backCrop, Base64.DEFAULT);
                                                    Bitmap backCropBitmap = BitmapFactory.decodeByteArray(backCropBytes, 0, backCropBytes.length);
                                                    FileOutputStream fosBack = null;
                                                    try {
                                                        fosBack = new FileOutputStream(backCropFile);
                                                        backCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fosBack);
                                                    } catch (FileNotFoundException e) {
                                                        e.printStackTrace();
                                                    }
                                                    if (fosBack != null) {
                                                        try {
                                                            fosBack.close();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    resultTemp.backCropSrc = backCropFile.getAbsolutePath();
                                                }
                                            } else {
                                                resultTemp.backCropSrc = null;
                                            }
                                            // Marks the back side done; a front then a back
                                            // success gives 3.
                                            pendingUploads += 2;
                                        }
                                        resultTemp.sign = result.sign;
                                        resultTemp.orderNo = result.orderNo;
                                        resultTemp.ocrId = result.ocrId;
                                        // The OCR id is stored only when the reply belongs to the
                                        // current order, so a reply for another order cannot
                                        // overwrite it.
                                        if (resultTemp.orderNo.equals(NetReporter.orderInfo.getOrderNoKey())) {
                                            saveOcrId(result.ocrId);
                                        }
                                        // In continuous mode the page switches to the other side
                                        // until both flags are set. Every other mode finishes
                                        // after a single successful side.
                                        if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeContinus == WbCloudOcrSDK.getInstance().getModeType() && pendingUploads != 3) {
                                            flipSide();
                                        } else {
                                            if (uiCallbackListener != null) {
                                                uiCallbackListener.successThenFinish(result.code, result.msg, resultTemp);
                                            }
                                            WLogger.d(TAG, "总共耗时:" + (System.currentTimeMillis() - previewStartTime));
                                        }
                                    } else {
                                        // Server-side recognition failure. A missing code or
                                        // message is replaced with a default so the tracked event
                                        // and the tip always have text.
                                        WLogger.d(TAG, "GetIDCardResultEnResult.code is " + result.code + " retry=" + result.retry);
                                        String code = result.code;
                                        if (TextUtils.isEmpty(code)) {
                                            code = "-30000";
                                        }
                                        String msg = result.msg;
                                        if (TextUtils.isEmpty(msg)) {
                                            msg = "idcard result.msg null";
                                        }
                                        EventTracker.getInstance().track(null, "RecognizeFailed", "from net code=" + code + " msg=" + msg, null);
                                        // The server decides whether scanning continues: its retry
                                        // value passes to notifyResult unchanged. Only "1" keeps
                                        // scanning; any other value ends the page.
                                        if (!TextUtils.isEmpty(result.retry)) {
                                            notifyResult(result.retry, code, msg);
                                        } else {
                                            notifyResult("1", code, msg);
                                        }
                                    }
                                } else {
                                    // A decryption that succeeds but yields no object ends the
                                    // page, unlike the driver, bank and vehicle uploads, which
                                    // keep scanning in this case.
                                    WLogger.d(TAG, "GetIDCardResultEn result is null");
                                    EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=不合法请求(300102),result=null", null);
                                    notifyResult("0", "300101", "不合法请求(300102),result=null");
                                }
                            } else {
                                // An empty encrypted message includes the outer response code in
                                // the tip text and keeps scanning.
                                WLogger.d(TAG, "GetIDCardResultEn.enMsg is null");
                                String msg = "不合法请求(" + baseResponse.code + "),enMsg=null";
                                EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=" + msg, null);
                                notifyResult("1", "300101", msg);
                            }
                        } else {
                            WLogger.i(TAG, "baseResponse is null！");
                            EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=-30000,msg=idcard response null", null);
                            notifyResult("1", "-30000", "idcard response null");
                        }
                    }

                    @Override
                    public void onFailed(WeReq weReq, WeReq.ErrType errorType, int i, String s, IOException e) {
                        WLogger.d(TAG, "GetIDCardResultEn onFailed=" + s);
                        EventTracker.getInstance().track(null, "ocrservice_upload_network_fail", "code=" + i + " msg=" + s + " errType=" + errorType, null);
                        responseTime = System.currentTimeMillis();
                        WLogger.d(TAG, "网络返回数据时刻耗时：" + (responseTime - requestTime));
                        if (uploadRetry > 0 && !uiCallbackListener.isTimeOut()) {
                            WLogger.d(TAG, "GetIDCardResultEn uploadRetry=" + uploadRetry);
                            notifyResult("1", "100101", "网络出小差啦");
                            EventTracker.getInstance().track(null, "ocrservice_upload_network_fail_retry", "uploadRetry=" + uploadRetry, null);
                            uploadRetry--;
                        } else {
                            notifyResult("0", "100101", "网络出小差啦");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure and clears the in-flight flag, so
                        // isRecognizing reads false again.
                        recognizing = false;
                    }
                });
    }

    /**
     * Uploads the driver license frame with the same per-request key and timeout scheme as the ID
     * card upload, but without a side flag. Success goes to handleDriverLicenseResult, and
     * failures go straight to notifyFailure with no partial result.
     */
    private void uploadDriverLicense(File imageFile) {
        requestTime = System.currentTimeMillis();
        String requestKey = RandomKeyUtils.getRandomKey();
        if (TextUtils.isEmpty(requestKey)) {
            requestKey = RandomKeyUtils.getRandomKey();
        }
        String enClientKey = null;
        try {
            enClientKey = Utils.encryptClientRandomKey(requestKey.getBytes("utf8"));
            WLogger.d(TAG, "get enAESKey:" + enClientKey);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e(TAG, "enAESKey failed:" + e.getLocalizedMessage());
        }
        int timeOut = 5000;
        try {
            timeOut = Integer.parseInt(WbCloudOcrSDK.getInstance().getUploadEnConnectTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLogger.d(TAG, "getDriverLicenseInfoEn 连接超时时间为=" + timeOut);
        final String decryptKey = requestKey;
        GetDriverLicenseResultEn.requestExec(WbCloudOcrSDK.getInstance().getWeOkHttp(),
                "driverlicenseocrapp/uploadEn?Tag_orderNo=" + NetReporter.orderInfo.getRequestTag() + NetReporter.orderInfo.getOrderNoKey(),
                timeOut,
                requestKey, enClientKey,
                imageFile.getAbsolutePath(),
                new WeReq.Callback<GetDriverLicenseResultEn.GetDriverLicenseResultResponseEn>() {

                    @Override
                    public void onStart(WeReq weReq) {
                        recognizing = true;
                    }

                    @Override
                    public void onSuccess(WeReq weReq, GetDriverLicenseResultEn.GetDriverLicenseResultResponseEn baseResponse) {
                        responseTime = System.currentTimeMillis();
                        // Here a null decrypted result keeps scanning with retry "1", while a
                        // decryption exception still ends the page.
                        if (baseResponse != null) {
                            responseTime = System.currentTimeMillis();
                            WLogger.d(TAG, "网络返回数据时刻耗时：" + (responseTime - requestTime));
                            if (!TextUtils.isEmpty(baseResponse.enMsg)) {
                                WLogger.d(TAG, "getDriverLicenseInfoEn Result begin");
                                String enMsg = baseResponse.enMsg;
                                ResultOfDriverLicense result = null;
                                try {
                                    result = PayMethodCloseClickListener.getInstance().decrypt(enMsg, ResultOfDriverLicense.class, decryptKey);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Properties properties = new Properties();
                                    properties.put("decry_exception", e.toString());
                                    EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=不合法请求(300102)", properties);
                                    notifyFailure("0", "300101", "不合法请求(300102)", null);
                                    return;
                                }
                                if (result != null) {
                                    WLogger.d(TAG, "getDriverLicenseInfoEn result" + "=" + result.address);
                                    if ("0".equals(result.code)) {
                                        Properties properties = new Properties();
                                        properties.put("orderNo", result.orderNo);
                                        properties.put("ocrId", result.ocrId);
                                        EventTracker.getInstance().track(null, "RecognizeSucceed", null, properties);
                                        handleDriverLicenseResult(result);
                                    } else {
                                        WLogger.d(TAG, "getDriverLicenseInfoEn.code is " + result.code);
                                        String code = result.code;
                                        String msg = result.msg;
                                        if (TextUtils.isEmpty(code)) {
                                            code = "-30000";
                                        }
                                        if (TextUtils.isEmpty(msg)) {
                                            msg = "driver enMsg code null";
                                        }
                                        EventTracker.getInstance().track(null, "RecognizeFailed", "from net code=" + code + " msg=" + msg, null);
                                        if (!TextUtils.isEmpty(result.retry)) {
                                            notifyFailure(result.retry, code, msg, null);
                                        } else {
                                            notifyFailure("1", code, msg, null);
                                        }
                                    }
                                } else {
                                    WLogger.d(TAG, "getDriverLicenseInfoEn result is null");
                                    EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=不合法请求(300102)", null);
                                    notifyFailure("1", "300101", "不合法请求(300102)", null);
                                }
                            } else {
                                WLogger.d(TAG, "getDriverLicenseInfoEn.enMsg is null");
                                String msg = "不合法请求(" + baseResponse.code + ")";
                                EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=" + msg, null);
                                notifyFailure("1", "300101", msg, null);
                            }
                        } else {
                            WLogger.i(TAG, "内部服务异常");
                            EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=-30000 msg=driver response null", null);
                            notifyFailure("1", "-30000", "driver response null", null);
                        }
                    }

                    @Override
                    public void onFailed(WeReq weReq, WeReq.ErrType errType, int i, String s, IOException e) {
                        Properties properties = new Properties();
                        properties.put("type", "driverLicense");
                        EventTracker.getInstance().track(null, "ocrservice_upload_network_fail", "code=" + i + " msg=" + s + " errType=" + errType, properties);
                        // Shares the same uploadRetry budget as every other upload, so failures on
                        // earlier attempts in this session reduce what remains here.
                        if (uploadRetry > 0 && !uiCallbackListener.isTimeOut()) {
                            notifyFailure("1", "100101", "网络出小差啦", null);
                            EventTracker.getInstance().track(null, "ocrservice_upload_network_fail_retry", "uploadRetry=" + uploadRetry, null);
                            uploadRetry--;
                        } else {
                            notifyFailure("0", "100101", "网络出小差啦", null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        recognizing = false;
                    }
                });
    }

    /**
     * Uploads the bank card frame, which was rotated to portrait in saveYuvToJpeg. The per-request
     * key and timeout handling match the other uploads. A decrypted success is passed to
     * handleBankCardResult.
     */
    private void uploadBankCard(File imageFile) {
        requestTime = System.currentTimeMillis();
        String requestKey = RandomKeyUtils.getRandomKey();
        if (TextUtils.isEmpty(requestKey)) {
            requestKey = RandomKeyUtils.getRandomKey();
        }
        String enClientKey = null;
        try {
            enClientKey = Utils.encryptClientRandomKey(requestKey.getBytes("utf8"));
            WLogger.d(TAG, "get enAESKey:" + enClientKey);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e(TAG, "enAESKey failed:" + e.getLocalizedMessage());
        }
        int timeOut = 5000;
        try {
            timeOut = Integer.parseInt(WbCloudOcrSDK.getInstance().getUploadEnConnectTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLogger.d(TAG, "getBankCardInfoEn 连接超时时间为=" + timeOut);
        final String decryptKey = requestKey;
        GetBankCardResultEn.requestExec(WbCloudOcrSDK.getInstance().getWeOkHttp(),
                "bankcardocrapp/uploadEn?Tag_orderNo=" + NetReporter.orderInfo.getRequestTag() + NetReporter.orderInfo.getOrderNoKey(),
                timeOut,
                requestKey, enClientKey,
                imageFile.getAbsolutePath(),
                new WeReq.Callback<GetBankCardResultEn.GetBankCardResultEnResponse>() {
                    @Override
                    public void onStart(WeReq weReq) {
                        recognizing = true;
                    }

                    @Override
                    public void onSuccess(WeReq weReq, GetBankCardResultEn.GetBankCardResultEnResponse baseResponse) {
                        responseTime = System.currentTimeMillis();
                        WLogger.d(TAG, "GetBankCardResultEn onSuccess");
                        if (baseResponse != null) {
                            if (!TextUtils.isEmpty(baseResponse.enMsg)) {
                                WLogger.d(TAG, "GetBankCardResultEn Result begin");
                                String enMsg = baseResponse.enMsg;
                                ResultOfBank result = null;
                                try {
                                    result = PayMethodCloseClickListener.getInstance().decrypt(enMsg, ResultOfBank.class, decryptKey);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Properties properties = new Properties();
                                    properties.put("decry_exception", e.toString());
                                    EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=不合法请求(300102)", properties);
                                    notifyFailure("0", "300101", "不合法请求(300102)", null);
                                    return;
                                }
                                if (result != null) {
                                    WLogger.d(TAG, "GetBankCardResultEn result" + "=" + result.bankcardNo);
                                    // Only code "0" counts as success; the card number, name, type
                                    // and info are logged before the result is completed.
                                    if ("0".equals(result.code)) {
                                        Properties properties = new Properties();
                                        properties.put("orderNo", result.orderNo);
                                        properties.put("ocrId", result.ocrId);
                                        EventTracker.getInstance().track(null, "RecognizeSucceed", null, properties);
                                        WLogger.d(TAG, "卡号 is " + result.bankcardNo);
                                        WLogger.d(TAG, "卡名 is " + result.bankcardName);
                                        WLogger.d(TAG, "卡类型 is " + result.bankcardType);
                                        WLogger.d(TAG, "卡信息 is " + result.bankcardInfo);
                                        handleBankCardResult(result);
                                    } else {
                                        WLogger.d(TAG, "GetBankCardResultEn.code is " + result.code);
                                        String code = result.code;
                                        String msg = result.msg;
                                        if (TextUtils.isEmpty(code)) {
                                            code = "-30000";
                                        }
                                        if (TextUtils.isEmpty(msg)) {
                                            msg = "bankcard msg null";
                                        }
                                        EventTracker.getInstance().track(null, "RecognizeFailed", "from net code=" + code + " msg=" + msg, null);
                                        // The server retry flag decides whether to keep scanning;
                                        // an empty flag is treated as "1".
                                        if (!TextUtils.isEmpty(result.retry)) {
                                            notifyFailure(result.retry, code, msg, null);
                                        } else {
                                            WLogger.d(TAG, "onFinish result.retry ----");
                                            notifyFailure("1", code, msg, null);
                                        }
                                    }
                                } else {
                                    WLogger.d(TAG, "GetBankCardResultEn result is null");
                                    EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=不合法请求(300102),result=null", null);
                                    notifyFailure("1", "300101", "不合法请求(300102),result=null", null);
                                }
                            } else {
                                WLogger.d(TAG, "GetBankCardResultEn.enMsg is null");
                                String msg = "不合法请求(" + baseResponse.code + ",enMsg=null)";
                                EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=" + msg, null);
                                notifyFailure("1", "300101", msg, null);
                            }
                        } else {
                            WLogger.i(TAG, "GetBankCardResultEn is null！");
                            EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=-30000 msg=bankcard response null", null);
                            notifyFailure("1", "-30000", "bankcard response null", null);
                        }
                    }

                    @Override
                    public void onFailed(WeReq weReq, WeReq.ErrType errType, int i, String s, IOException e) {
                        Properties properties = new Properties();
                        properties.put("type", "bankcard");
                        EventTracker.getInstance().track(null, "ocrservice_upload_network_fail", "code=" + i + " msg=" + s + " errType=" + errType, properties);
                        WLogger.w(TAG, "onFinish onFailed");
                        // Same retry budget rule as the other uploads: a tolerated failure
                        // decrements uploadRetry and keeps scanning.
                        if (uploadRetry > 0 && !uiCallbackListener.isTimeOut()) {
                            notifyFailure("1", "100101", "网络出小差啦", null);
                            EventTracker.getInstance().track(null, "ocrservice_upload_network_fail_retry", "uploadRetry=" + uploadRetry, null);
                            uploadRetry--;
                        } else {
                            notifyFailure("0", "100101", "网络出小差啦", null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        recognizing = false;
                    }
                });
    }

    /**
     * Uploads one vehicle license page. It differs from the other uploads by writing sideType into
     * the order info before the request. The reply and its side field are then handled by
     * handleVehicleLicenseResult.
     */
    private void uploadVehicleLicense(File imageFile) {
        requestTime = System.currentTimeMillis();
        String requestKey = RandomKeyUtils.getRandomKey();
        if (TextUtils.isEmpty(requestKey)) {
            requestKey = RandomKeyUtils.getRandomKey();
        }
        String enClientKey = null;
        try {
            enClientKey = Utils.encryptClientRandomKey(requestKey.getBytes("utf8"));
            WLogger.d(TAG, "get enAESKey:" + enClientKey);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e(TAG, "enAESKey failed:" + e.getLocalizedMessage());
        }
        // sideType was set by processVehicleFrame just before this call, so the order info carries
        // the page that is actually being uploaded.
        NetReporter.orderInfo.setSideType(sideType);
        int timeOut = 5000;
        try {
            timeOut = Integer.parseInt(WbCloudOcrSDK.getInstance().getUploadEnConnectTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLogger.d(TAG, "getVehicleLicenseInfoEn 连接超时时间为=" + timeOut);
        final String decryptKey = requestKey;
        GetVehicleLicenseResultEn.requestExec(WbCloudOcrSDK.getInstance().getWeOkHttp(),
                "vehiclelicenseocrapp/uploadEn?Tag_orderNo=" + NetReporter.orderInfo.getRequestTag() + NetReporter.orderInfo.getOrderNoKey(),
                timeOut,
                requestKey, enClientKey,
                imageFile.getAbsolutePath(),
                new WeReq.Callback<GetVehicleLicenseResultEn.GetVehicleLicenseResultResponseEn>() {

                    @Override
                    public void onStart(WeReq weReq) {
                        recognizing = true;
                    }

                    @Override
                    public void onSuccess(WeReq weReq, GetVehicleLicenseResultEn.GetVehicleLicenseResultResponseEn baseResponse) {
                        responseTime = System.currentTimeMillis();
                        WLogger.d(TAG, "网络返回数据时刻耗时：" + (responseTime - requestTime));
                        if (baseResponse != null) {
                            if (!TextUtils.isEmpty(baseResponse.enMsg)) {
                                WLogger.d(TAG, "getVehicleLicenseInfoEn Result begin");
                                String enMsg = baseResponse.enMsg;
                                VehicleLicenseNetResult result = null;
                                try {
                                    result = PayMethodCloseClickListener.getInstance().decrypt(enMsg, VehicleLicenseNetResult.class, decryptKey);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Properties properties = new Properties();
                                    properties.put("decry_exception", e.toString());
                                    EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=不合法请求(300102)", properties);
                                    notifyFailure("0", "300101", "不合法请求(300102)", null);
                                    return;
                                }
                                if (result != null) {
                                    WLogger.d(TAG, "getVehicleLicenseInfoEn result" + "=" + result.toString());
                                    // On success both the raw response and the decrypted result
                                    // are passed on, though only the decrypted result's fields are
                                    // used there.
                                    if ("0".equals(result.code)) {
                                        Properties properties = new Properties();
                                        properties.put("orderNo", result.orderNo);
                                        properties.put("ocrId", result.ocrId);
                                        EventTracker.getInstance().track(null, "RecognizeSucceed", null, properties);
                                        handleVehicleLicenseResult(baseResponse, result);
                                    } else {
                                        WLogger.d(TAG, "getVehicleLicenseInfoEn.code is " + result.code);
                                        WLogger.d(TAG, "getVehicleLicenseInfoEn result is null");
                                        String code = result.code;
                                        String msg = result.msg;
                                        if (TextUtils.isEmpty(code)) {
                                            code = "-30000";
                                        }
                                        if (TextUtils.isEmpty(msg)) {
                                            msg = "vehicle msg null";
                                        }
                                        EventTracker.getInstance().track(null, "RecognizeFailed", "from net code=" + code + " msg=" + msg, null);
                                        if (!TextUtils.isEmpty(result.retry)) {
                                            notifyFailure(result.retry, code, msg, null);
                                        } else {
                                            notifyFailure("1", code, msg, null);
                                        }
                                    }
                                } else {
                                    WLogger.w(TAG, "getVehicleLicenseInfoEn result is null");
                                    EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=不合法请求(300102)", null);
                                    notifyFailure("1", "300101", "不合法请求(300102)", null);
                                }
                            } else {
                                WLogger.d(TAG, "getVehicleLicenseInfoEn.enMsg is null");
                                String msg = "不合法请求(code=" + baseResponse.code + ")";
                                EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=300101 msg=" + msg, null);
                                notifyFailure("1", "300101", msg, null);
                            }
                        } else {
                            WLogger.w(TAG, "getVehicleLicenseInfoEn baseResponse is null！");
                            EventTracker.getInstance().track(null, "RecognizeDecryptFailed", "code=-30000 msg=vehicle response null", null);
                            notifyFailure("1", "-30000", "vehicle response null", null);
                        }
                    }

                    @Override
                    public void onFailed(WeReq weReq, WeReq.ErrType errType, int i, String s, IOException e) {
                        Properties properties = new Properties();
                        properties.put("type", "vehicleLicense");
                        EventTracker.getInstance().track(null, "ocrservice_upload_network_fail", "code=" + i + " msg=" + s + " errType=" + errType, properties);
                        responseTime = System.currentTimeMillis();
                        WLogger.d(TAG, "网络返回数据时刻耗时：" + (responseTime - requestTime));
                        // Vehicle network failures use the shared retry budget and the timeout
                        // check, like the other uploads.
                        if (uploadRetry > 0 && !uiCallbackListener.isTimeOut()) {
                            notifyFailure("1", "100101", "网络出小差啦", null);
                            EventTracker.getInstance().track(null, "ocrservice_upload_network_fail_retry", "uploadRetry=" + uploadRetry, null);
                            uploadRetry--;
                        } else {
                            notifyFailure("0", "100101", "网络出小差啦", null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        recognizing = false;
                    }
                });
    }

    /**
     * Completes a successful bank card result and finishes the page. The full photo path is added
     * when photo return is enabled, and any card-number strip image is decoded and written to
     * bankCardNoFile. The finished result is then passed to successThenFinish.
     */
    private void handleBankCardResult(ResultOfBank baseResponse) {
        if (WbCloudOcrConfig.getInstance().isRetPhoto()) {
            baseResponse.bankcardFullPhotoSrc = faceSideFile.getAbsolutePath();
        }
        // The strip is written whenever the server sends one, but its path is added to the result
        // only when photo return is enabled. A decode or write exception is printed and the result
        // is still delivered.
        if (baseResponse.bankcardNoPhoto != null) {
            byte[] bankcardNoPhotoBytes = Base64.decode(baseResponse.bankcardNoPhoto, Base64.DEFAULT);
            Bitmap bankcardNoPhotoBitmap = BitmapFactory.decodeByteArray(bankcardNoPhotoBytes, 0, bankcardNoPhotoBytes.length);
            try {
                FileOutputStream fos = new FileOutputStream(bankCardNoFile);
                bankcardNoPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                if (WbCloudOcrConfig.getInstance().isRetPhoto()) {
                    baseResponse.bankcardNoPhotoSrc = bankCardNoFile.getAbsolutePath();
                }
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WLogger.d(TAG, "ResultOfBank=" + baseResponse.toString());
        if (uiCallbackListener != null) {
            uiCallbackListener.successThenFinish(baseResponse.code, baseResponse.msg, baseResponse);
        }
    }

    /**
     * The driver license result is passed through as decrypted, with only the full image path
     * added when photo return is enabled.
     */
    private void handleDriverLicenseResult(ResultOfDriverLicense result) {
        WLogger.d(TAG, "驾驶证 is " + result.toString());
        if (WbCloudOcrConfig.getInstance().isRetPhoto()) {
            result.imageSrc = faceSideFile.getAbsolutePath();
        }
        if (uiCallbackListener != null) {
            uiCallbackListener.successThenFinish(result.code, result.msg, result);
        }
    }

    /**
     * Builds a VehicleLicenseResult from the decrypted reply. The server's vehicleLicenseSide
     * decides which page fields, image path and code or message slots are filled. The page then
     * always finishes with successThenFinish, since no continuous flow is handled for vehicle
     * licenses.
     */
    private void handleVehicleLicenseResult(GetVehicleLicenseResultEn.GetVehicleLicenseResultResponseEn en, VehicleLicenseNetResult baseResponse) {
        VehicleLicenseResult licenseResult = new VehicleLicenseResult();
        // Stores the OCR id only when the reply matches the current order number, the same rule
        // used for ID cards.
        if (baseResponse.orderNo.equals(NetReporter.orderInfo.getOrderNoKey())) {
            saveOcrId(baseResponse.ocrId);
        }
        copyVehicleLicense(licenseResult, baseResponse);
        // Side "1" is the first page and uses faceSideFile. Any other value is treated as the
        // second page and uses nationSideFile.
        if (baseResponse.vehicleLicenseSide.equals("1")) {
            if (WbCloudOcrConfig.getInstance().isRetPhoto()) {
                licenseResult.originalImageSrc = faceSideFile.getAbsolutePath();
            }
            licenseResult.originalCode = baseResponse.code;
            licenseResult.originalMsg = baseResponse.msg;
        } else {
            if (WbCloudOcrConfig.getInstance().isRetPhoto()) {
                licenseResult.transcriptImageSrc = nationSideFile.getAbsolutePath();
            }
            licenseResult.transcriptCode = baseResponse.code;
            licenseResult.transcriptMsg = baseResponse.msg;
        }

        if (uiCallbackListener != null) {
            uiCallbackListener.successThenFinish(baseResponse.code, baseResponse.msg, licenseResult);
        }
        WLogger.d(TAG, "总共耗时:" + (System.currentTimeMillis() - previewStartTime));
    }

    /**
     * Copies only the fields that belong to the page the server reports: plate, owner and engine
     * data for side "1", and capacity, mass and inspection data otherwise. Order number, OCR id
     * and sign are copied in both cases.
     */
    private void copyVehicleLicense(VehicleLicenseResult baseResponseBundle, VehicleLicenseNetResult baseResponse) {
        if (baseResponse.vehicleLicenseSide.equals("1")) {
            baseResponseBundle.orderNo = baseResponse.orderNo;
            baseResponseBundle.ocrId = baseResponse.ocrId;
            baseResponseBundle.sign = baseResponse.sign;
            baseResponseBundle.plateNo = baseResponse.plateNo;
            baseResponseBundle.vehicleType = baseResponse.vehicleType;
            baseResponseBundle.owner = baseResponse.owner;
            baseResponseBundle.address = baseResponse.address;
            baseResponseBundle.useCharacter = baseResponse.useCharacter;
            baseResponseBundle.model = baseResponse.model;
            baseResponseBundle.vin = baseResponse.vin;
            baseResponseBundle.engineNo = baseResponse.engineNo;
            baseResponseBundle.registeDate = baseResponse.registeDate;
            baseResponseBundle.issueDate = baseResponse.issueDate;
            baseResponseBundle.licenseStamp = baseResponse.licenseStamp;
        } else {
            baseResponseBundle.orderNo = baseResponse.orderNo;
            baseResponseBundle.ocrId = baseResponse.ocrId;
            baseResponseBundle.sign = baseResponse.sign;
            baseResponseBundle.authorizedCarryCapacity = baseResponse.authorizedCarryCapacity;
            baseResponseBundle.authorizedLoadQuality = baseResponse.authorizedLoadQuality;
            baseResponseBundle.fileNumber = baseResponse.fileNumber;
            baseResponseBundle.total = baseResponse.total;
            baseResponseBundle.inspectionRecord = baseResponse.inspectionRecord;
            baseResponseBundle.externalDimensions = baseResponse.externalDimensions;
            baseResponseBundle.totalQuasiTractionMass = baseResponse.totalQuasiTractionMass;
            baseResponseBundle.curbWeright = baseResponse.curbWeright;
            baseResponseBundle.licensePlateNum = baseResponse.licensePlateNum;
        }

        // The retry flag is copied regardless of side.
        baseResponseBundle.retry = baseResponse.retry;
    }

    /**
     * Lets onPreviewFrame post the next frame. Every detectFrame path that does not start an
     * upload ends here, and notifyFailure calls it when scanning continues.
     */
    private void enableNextFrame() {
        readyForFrame = true;
    }

    /**
     * Same effect as enableNextFrame; the process methods call it when the JPEG could not be
     * written, so scanning resumes instead of stalling.
     */
    private void enableNextFrameRetry() {
        readyForFrame = true;
    }

    /**
     * Scans the warning string from index i for the first '1' and returns the SDK message at that
     * index. Callers pass i = 0 and only after checking the string is not all zeros. For example,
     * "01000000" returns message 1.
     */
    private String findWarningCode(String warnStr, int i) {
        if ('1' == warnStr.charAt(i)) {
            return WbCloudOcrSDK.getInstance().getMultiWarnCodes()[i];
        }
        return findWarningCode(warnStr, i + 1);
    }

    /**
     * Records the OCR id in the shared order info and persists it in the private "wbocrconfig"
     * preferences under the order number key. commit writes synchronously on the calling thread.
     */
    private void saveOcrId(String ocrid) {
        WLogger.d(TAG, "OcrParam.getOcrId() null");
        NetReporter.orderInfo.setOcrId(ocrid);
        SharedPreferences wbCloudOcr = context.getSharedPreferences("wbocrconfig",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = wbCloudOcr.edit();
        edit.putString(NetReporter.orderInfo.getOrderNoKey(), ocrid);
        edit.commit();
    }

    /**
     * Lets at most one frame be queued or analysed at a time. It is cleared when a frame is posted
     * and set again by enableNextFrame, notifyFailure with retry "1", flipSide or a posting
     * exception. After a final success, or a timeout handled by scanCountDown, it stays false and
     * analysis stops.
     */
    private volatile boolean readyForFrame = true;

    /**
     * Called by the camera for each preview frame. It drops frames for the first 300 ms, then
     * posts a frame to the handler only when the gate is open. Frames that arrive while one is
     * being analysed or uploaded are discarded, not queued.
     */
    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (firstFrame) {
            firstFrame = false;
            previewStartTime = System.currentTimeMillis();
            WLogger.d(TAG, "start preview time:" + previewStartTime);
        }
        // Frames arriving within 300 ms of the first one are discarded. For example, if the first
        // frame arrives at t = 1000 ms, analysis starts with the first frame at or after t = 1300
        // ms.
        if (System.currentTimeMillis() - previewStartTime < 300) {
            WLogger.d(TAG, "preview throw away first second data!");
            return;
        }
        try {
            if (readyForFrame) {
                readyForFrame = false;
                // The preview byte array is handed to the worker thread by reference; detectFrame
                // and, on upload, saveYuvToJpeg read it later on that thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (camera == null)
                            return;
                        // Preview width and height come from the SDK, not from the camera
                        // argument, and must match the frame layout in data.
                        detectFrame(data, WbCloudOcrSDK.getInstance().getPreviwWidth(), WbCloudOcrSDK.getInstance().getPreviewHeight());
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while posting, such as a missing handler, reopens the gate so the next
            // preview frame is tried again.
            e.printStackTrace();
            readyForFrame = true;
        }
    }

    /**
     * Runs on the handler thread for one admitted frame. It checks sharpness first, then the card
     * border, then the card's share of the capture rectangle. Each failure updates its counter and
     * tip and lets the next frame in. A pass increments the streak, and the second pass in a row
     * saves and uploads this frame.
     */
    private void detectFrame(byte[] data, int width, int height) {
        long startTime = 0;
        // One-time setup on the first analysed frame: loads the network retry budget from SDK
        // config, falling back to 1 if the value does not parse.
        if (!preDetectDone) {
            preDetectDone = true;
            startTime = System.currentTimeMillis();
            EventTracker.getInstance().track(null, "StartPreDetect", "time=" + startTime, null);
            WLogger.d(TAG, "nativeDetect uploadRetry =" + WbCloudOcrSDK.getInstance().getUploadEnRetry());
            try {
                uploadRetry = Long.parseLong(WbCloudOcrSDK.getInstance().getUploadEnRetry());
            } catch (Exception e) {
                e.printStackTrace();
                WLogger.d(TAG, "nativeDetect exception uploadRetry ");
                uploadRetry = 1;
            }

            WLogger.d(TAG, "end nativeDetect uploadRetry=" + uploadRetry);
        }
        // Counted before any early return, so frames skipped for lack of a capture rectangle still
        // advance both counters.
        frameIndex++;
        detectCount++;
        // The capture rectangle can only be computed once the SDK knows where the preview sits on
        // screen. Until then, each frame is skipped and the gate reopened.
        if (previewCaptureRect == null) {
            if (WbCloudOcrSDK.getInstance().getPreviewRectOnScreen() == null) {
                enableNextFrame();
                return;
            }
            // Offsets are configured in dp and converted to pixels for the current screen density
            // before the rectangles are computed.
            int IDCardOffsetPx = Utils.dp2px(context, WbCloudOcrSDK.getInstance().getIDCardOffset());
            int BankCardOffsetPx = Utils.dp2px(context, WbCloudOcrSDK.getInstance().getBankCardOffset());
            WLogger.d(TAG, "nativeDetect IDCardOffsetPx=" + IDCardOffsetPx);
            WLogger.d(TAG, "nativeDetect BankCardOffsetPx=" + BankCardOffsetPx);
            previewCaptureRect = bankCardMode ? cameraDataUtils.getPreviewCaptureRectForBankCard(BankCardOffsetPx
            ) : cameraDataUtils.getPreviewCaptureRectForIdCard(IDCardOffsetPx);
            captureRectNoOffset = bankCardMode ? cameraDataUtils.getPreviewCaptureRectForBankCard(0
            ) : cameraDataUtils.getPreviewCaptureRectForIdCard(0);
        }

        WLogger.d(TAG, "nativeDetect screenSize:" + screenSize.toString() +
                "  预览width:" + width + " height:" + height);
        WLogger.d(TAG, "nativeDetect previewCaptureRect:" + previewCaptureRect.toString());

        yuvStartTime = System.currentTimeMillis();
        // Initializes the native engine, then converts the YUV frame within the capture rectangle.
        // The blur and border calls that follow take no image argument, so this conversion must
        // come first on every frame.
        ImageRefinerNative.nativeInit();

        ImageRefinerNative.nativeYUV2RGB(data, width, height, previewCaptureRect.left
                , previewCaptureRect.top, previewCaptureRect.right,
                previewCaptureRect.bottom);

        long endTime_yuv2rgb = System.currentTimeMillis();
        WLogger.d(TAG, "【第" + frameIndex + "帧】nativeYUV2RGB: " + (endTime_yuv2rgb - yuvStartTime));

        // 检测模糊度
        int[] coords = new int[8];
        long startTime_blur = System.currentTimeMillis();

        // A higher score means a sharper frame; see the threshold check below.
        blurValue = ImageRefinerNative.nativeBlurDetect();

        long endTime_blur = System.currentTimeMillis();

        WLogger.d(TAG, "第" + frameIndex + "帧,onPreviewCallbak模糊度" + " blur=" +
                blurValue + ",time=" + (endTime_blur - startTime_blur));

        // Sharpness passes: the blur counter is cleared and border detection runs on the same
        // converted region.
        if (blurValue >= blurThreshold) {//模糊度达标
            blurWarnCount = 0;
            long startTime_IDCardDetect = System.currentTimeMillis();
            // Bank card mode passes a different final argument to the native border detector; the
            // other parameters are the same.
            if (bankCardMode) {
                ImageRefinerNative.nativeDetectFrame(coords, 1.5, 2.0, 3);
            } else {
                ImageRefinerNative.nativeDetectFrame(coords, 1.5, 2.0, 2);

            }
            long endTime_IDCardDetect = System.currentTimeMillis();
            WLogger.d(TAG, "nativeIDCardDetect time=" + (endTime_IDCardDetect - startTime_IDCardDetect));
            // A zero first coordinate is treated as no border found. The size readout drops to 0,
            // the streak is broken and, once the no-border count reaches frameCount, a
            // side-specific alignment tip is chosen.
            if (coords[0] == 0) {//未检测到边框
                WLogger.d(TAG, "未检测到边框");
                uiCallbackListener.showSizePercent(0);
                noBorderCount += 1;
                consecutiveDetectCount = 0;
                // The border state and tips change only when the page allows it; the counters and
                // the gate are updated either way.
                if (uiCallbackListener.isCanChangeTips()) {
                    uiCallbackListener.updateBorderAndScanBitmap(false);
                    if (noBorderCount == frameCount) {
                        String tipInfo;
                        if (bankCardMode) {
                            tipInfo = "请将银行卡对齐边框，避免反光";
                        } else {
                            if (frontSide) {
                                if (WbCloudOcrSDK.getInstance().isIDCard()) {
                                    tipInfo = "请将身份证人像面对齐边框，避免反光";
                                } else if (WbCloudOcrSDK.getInstance().isVehicle()) {
                                    tipInfo = "请将行驶证正页对齐边框，避免反光";
                                } else {
                                    tipInfo = "请将驾驶证对齐边框，避免反光";
                                }
                            } else {
                                if (WbCloudOcrSDK.getInstance().isIDCard()) {
                                    tipInfo = "请将身份证国徽面对齐边框，避免反光";
                                } else if (WbCloudOcrSDK.getInstance().isVehicle()) {
                                    tipInfo = "请将行驶证副页对齐边框，避免反光";
                                } else {
                                    tipInfo = "请将驾驶证对齐边框，避免反光";
                                }
                            }
                        }
                        updatePreviewTip(tipInfo);
                    }
                }
                // The gate reopens on every no-border frame whether or not a tip was shown.
                enableNextFrame();
            } else {// 得到边框
                // Border found: the no-border counter is cleared, and the eight coordinates become
                // four corners in clockwise order from top left.
                noBorderCount = 0;
                // 左上，右上，右下，左下
                cornerPoints = new Point[]{
                        new Point(coords[0], coords[1]),
                        new Point(coords[2], coords[3]),
                        new Point(coords[4], coords[5]),
                        new Point(coords[6], coords[7])
                };

                // The four side lengths feed a semi-perimeter area formula that is exact for a
                // rectangle. For example, a 400 by 250 box gives sides 400, 250, 400, 250 and p =
                // 650. sqrt(250 × 400 × 250 × 400) = 100000, which equals 400 × 250.
                double la = Utils.distanceOf2Points(cornerPoints[0], cornerPoints[1]);
                double lb = Utils.distanceOf2Points(cornerPoints[1], cornerPoints[2]);
                double lc = Utils.distanceOf2Points(cornerPoints[2], cornerPoints[3]);
                double ld = Utils.distanceOf2Points(cornerPoints[3], cornerPoints[0]);
                // 半周长
                double p = (la + lb + lc + ld) / 2;
                // 四边形面积
                double S4 = Math.sqrt(
                        (p - la)
                                * (p - lb)
                                * (p - lc)
                                * (p - ld)
                );
                // The denominator is the rectangle without offset, computed as an int product. For
                // example, a 100000 px² card in a 500 × 320 rectangle gives 100000 / 160000 =
                // 0.625, which the listener shows as the size readout.
                captureArea = captureRectNoOffset.width() * captureRectNoOffset.height();
                double sizePercent = S4 / captureArea;
                uiCallbackListener.showSizePercent(sizePercent);
                WLogger.d(TAG, "sizePercent realPercent is " + sizePercent + "  耗时 " + (System.currentTimeMillis() - endTime_IDCardDetect));

                // Too small: the streak is broken, the border is shown as not matched, and "come
                // closer" appears when smallSizeCount reaches frameCount.
                if (sizePercent < sizePercentThreshold) {
                    WLogger.d(TAG, frameIndex + ",当前宽占比太小:" + sizePercent);
                    smallSizeCount += 1;
                    consecutiveDetectCount = 0;
                    if (uiCallbackListener.isCanChangeTips()) {
                        uiCallbackListener.updateBorderAndScanBitmap(false);
                        if (smallSizeCount == frameCount) {
                            updatePreviewTip("请靠近一点");
                        }
                    }
                    enableNextFrame();
                    return;
                }
                // All checks passed: the border is shown as matched if tips may change, and the
                // small-size counter is cleared.
                if (uiCallbackListener.isCanChangeTips()) {
                    WLogger.d(TAG, "2秒后可以改变了");
                    uiCallbackListener.updateBorderAndScanBitmap(true);
                }
                smallSizeCount = 0;
                // 已经在范围内了
                consecutiveDetectCount++;
                long costTime = System.currentTimeMillis();
                EventTracker.getInstance().track(null, "PreDetectSucceed", "count=" + detectCount + ",time="
                        + costTime, null);
                // detectCount restarts after each passing frame, so PreDetectSucceed reports how
                // many frames it took to get a pass.
                detectCount = 0;
                // 检测到连续2帧，开始上传识别
                if (consecutiveDetectCount >= 2) {
                    // Second passing frame in a row. The gate is not reopened here; it stays
                    // closed until the upload outcome calls notifyFailure or flipSide.
                    countToNet++;
                    WbCloudOcrSDK.getInstance().setHasFinishReturn(true);
                    WLogger.d(TAG, "idcard检测连续2帧成功耗时：" + (System.currentTimeMillis() - startTime));
                    Properties properties = new Properties();
                    properties.put("time", System.currentTimeMillis());
                    properties.put("countToNet", countToNet);
                    EventTracker.getInstance().track(null,"StartRecognizeRequest", "count=" + frameIndex, properties);
                    // If the page has already timed out, scanCountDown runs instead of an upload
                    // and the gate stays closed.
                    if (uiCallbackListener.isTimeOut()) {
                        uiCallbackListener.scanCountDown();
                    } else {
                        // Dispatches on recognizeType. Each process method saves this same frame
                        // and either uploads it or reopens the gate if saving fails.
                        if (recognizeType == 0) {
                            processIdCardFrame(data);
                        } else if (recognizeType == 1) {
                            processBankCardFrame(data);
                        } else if (recognizeType == 2) {
                            processDriverLicenseFrame(data);
                        } else if (recognizeType == 3) {
                            processVehicleFrame(data);
                        }
                    }
                } else {
                    // 连续2帧检测成功之前，继续预览
                    enableNextFrame();
                }
            }
        } else {//模糊度不达标
            // Too blurry: the size readout drops to 0, the streak is broken and the blur counter
            // advances. The blur tip appears only on the frame where the counter equals
            // frameCount.
            WLogger.d(TAG, frameIndex + "图片模糊,模糊度=" + blurValue);
            uiCallbackListener.showSizePercent(0);
            blurWarnCount += 1;
            consecutiveDetectCount = 0;
            if (uiCallbackListener.isCanChangeTips()) {
                uiCallbackListener.updateBorderAndScanBitmap(false);
                if (blurWarnCount == frameCount) {
                    updatePreviewTip("请重新对准，避免模糊及反光");
                }
            }
            enableNextFrame();
        }
    }

    /**
     * Writes the frame into the file for the current ID card side, so a front and a back capture
     * never overwrite each other. Uploads on success, or reopens the gate if the JPEG could not be
     * written.
     */
    private void processIdCardFrame(final byte[] previewData) {
        File nowSideFile;
        boolean fileSaved;
        if (frontSide) {
            nowSideFile = faceSideFile;
            fileSaved = saveYuvToJpeg(previewData, nowSideFile);
        } else {
            nowSideFile = nationSideFile;
            fileSaved = saveYuvToJpeg(previewData, nowSideFile);
        }
        if (fileSaved) {
            uploadIdCard(nowSideFile);
        }else {
            enableNextFrameRetry();
        }
    }

    /**
     * Tags the upload as page "1" or "2" from frontSide, then follows the same save-then-upload
     * rule as the ID card, with the same two files.
     */
    private void processVehicleFrame(final byte[] previewData) {
        File nowSideFile;
        boolean fileSaved;
        sideType = frontSide ? "1" : "2";
        if (frontSide) {
            nowSideFile = faceSideFile;
            fileSaved = saveYuvToJpeg(previewData, nowSideFile);
        } else {
            nowSideFile = nationSideFile;
            fileSaved = saveYuvToJpeg(previewData, nowSideFile);
        }
        if (fileSaved) {
            uploadVehicleLicense(nowSideFile);
        }else {
            enableNextFrameRetry();
        }
    }

    /**
     * Bank card frames always go to faceSideFile; saveYuvToJpeg rotates them because bankCardMode
     * is set for this flow.
     */
    private void processBankCardFrame(final byte[] previewData) {
        if (saveYuvToJpeg(previewData, faceSideFile)) {
            uploadBankCard(faceSideFile);
        }else {
            enableNextFrameRetry();
        }

    }

    /**
     * Driver license frames reuse faceSideFile and are uploaded without any side tag.
     */
    private void processDriverLicenseFrame(byte[] previewData) {
        if (saveYuvToJpeg(previewData, faceSideFile)) {
            uploadDriverLicense(faceSideFile);
        } else {
            enableNextFrameRetry();
        }
    }

    /**
     * Set to false on the first preview frame, which also starts the 300 ms warm-up window and the
     * total timing shown in logs.
     */
    private volatile boolean firstFrame = true;
    /**
     * Frame size used by saveYuvToJpeg, read in setHandler.
     */
    private Point cameraResolution;

    /**
     * Must be called before preview frames arrive. It supplies the worker handler for detectFrame
     * and tip resets, and reads the camera resolution that saveYuvToJpeg needs to interpret the
     * NV21 bytes.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
        cameraResolution = cameraDataUtils.getCameraResolution();
    }

    /**
     * ID card wrapper for notifyFailure. In continuous mode it attaches the shared idCardResult,
     * so a side already read goes out with an exit; in other modes nothing is attached.
     */
    private void notifyResult(String retry, String code, String msg) {
        notifyFailure(retry, code, msg, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeContinus == WbCloudOcrSDK.getInstance().getModeType() ? idCardResult : null);
    }

    /**
     * Rotates an NV21 frame 90 degrees clockwise into a new array of width × height × 3 / 2 bytes.
     * Each source column, read bottom to top, becomes one output row of luma bytes. For a 4 × 2
     * frame, the first output row is src[4], src[0], then src[5], src[1] for the next.
     */
    private byte[] rotateYuv(byte[] src, int width, int height) {
        int ySize = width * height;
        int total = ySize * 3 / 2;
        byte[] dst = new byte[total];
        int n = 0;
        for (int i = 0; i < width; i++) {
            for (int j = height - 1; j >= 0; j--) {
                dst[n++] = src[j * width + i];
            }
        }
        // 色度数据从末尾向前填充
        int k = total - 1;
        // Chroma pairs are copied column pair by column pair, starting with the rightmost, and
        // written from the end of dst backwards. In a 4 × 2 frame, bytes 10 and 11 go to dst 10
        // and 11, then bytes 8 and 9 go to dst 8 and 9.
        for (int i = width - 1; i > 0; i -= 2) {
            for (int j = 0; j < height / 2; j++) {
                int rowStart = j * width + ySize;
                dst[k] = src[rowStart + i];
                dst[k - 1] = src[rowStart + i - 1];
                k -= 2;
            }
        }
        return dst;
    }

    /**
     * Common failure outcome. Retry "1" clears the border state, shows msg as a tip and reopens
     * the gate. Any other value, including null or "0", tracks the exit and passes msg, code and
     * the optional partial result to updateTextThenFinish, which ends the page. frameIndex
     * restarts from 0 either way.
     */
    private void notifyFailure(String retry, String code, String msg, Parcelable parcelable) {
        frameIndex = 0;
        if ("1".equals(retry)) {
            uiCallbackListener.updateBorderAndScanBitmap(false);
            updatePreviewTip(msg);
            enableNextFrame();
        } else {
            WLogger.d(TAG, "serverFailCallback onFinish exit");
            EventTracker.getInstance().track(null, "RecognizePageFailedExit", "code=" + code + ",msg=" + msg, null);
            uiCallbackListener.updateTextThenFinish(msg, code, msg, parcelable,
                    false, false);
        }
    }

    /**
     * Switches to the other ID card side in continuous mode. It restarts the frame index, reopens
     * the gate and toggles frontSide so the next capture uses the other file and result fields.
     * The mask and listener are then told to prompt for the new side and start its countdown.
     */
    private void flipSide() {
        frameIndex = 0;
        readyForFrame = true;
        frontSide = !frontSide;
        maskView.setShouldFront(frontSide);
        uiCallbackListener.initNextSideCountDown();
    }

    /**
     * Shows a tip only if it differs from the mask's current text and no tip is being held. On the
     * UI thread it sets the text, blocks further tips and schedules resetWarningTask after
     * resetDelay. For example, with resetDelay 2000, a second different tip in the next 2 s is
     * dropped.
     */
    private void updatePreviewTip(final String tip) {
        WLogger.d(TAG, "previewMaskView updatePreviewMaskView multiWarnings" + tip);
        if (!maskView.getTipInfo().equals(tip)) {
            if (tipsEnabled) {
                ThreadOperate.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WLogger.d(TAG, "updatePreviewMaskView multiWarnings true ");
                        tipsEnabled = false;
                        maskView.setTipInfo(tip);
                        if (handler != null) {
                            handler.postDelayed(resetWarningTask, resetDelay);
                        }
                    }
                });
            }
        }
    }

}
