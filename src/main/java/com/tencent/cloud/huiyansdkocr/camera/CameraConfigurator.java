/*
 * Chooses and applies the OCR camera's preview settings. The constructor fixes the screen size and
 * a framing rectangle (bank or ID-card variant) taken from the CameraGlobalDataUtils instance.
 * applyParameters then reuses the preview size cached there, or picks and caches one, and pushes
 * size, NV21 format, focus mode and focus/metering area into the camera. It finally builds a
 * device-info string for NetReporter. The chosen size is also handed to the WbCloudOcrSDK
 * singleton, and isFocusContinuous reports whether a continuous focus mode was picked.
 */
package com.tencent.cloud.huiyansdkocr.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.NetReporter;
import com.tencent.cloud.huiyansdkocr.tools.CameraGlobalDataUtils;
import com.tencent.cloud.huiyansdkocr.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 相机配置信息类
 */

public class CameraConfigurator {
    private static final String TAG = "a";
    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    private final Context context;
    private Point screenResolution;
    private Point previewSize;
    private Rect framingRect;
    /**
     * Set to true only when a continuous focus mode is chosen in configureCamera; nothing in this
     * class sets it back to false.
     */
    private volatile boolean focusContinuous = false;
    private CameraGlobalDataUtils cameraDataUtils;

    public CameraConfigurator(Context context, Point screenResolution, boolean isTwoContrustOpen) {
        this.context = context;
        this.screenResolution = screenResolution;
        this.cameraDataUtils = CameraGlobalDataUtils.getInstance(context);
        // The framing rectangle is fixed here for the configurator's lifetime, and getFocusArea
        // derives the camera focus area from it.
        this.framingRect = isTwoContrustOpen ?
                cameraDataUtils.getBankFramingRect(screenResolution) :
                cameraDataUtils.getIDCardFramingRect(screenResolution);
    }

    public void applyParameters(Camera.Parameters parameters, Camera mCamera) {
        // The preview size is chosen once and stored in the CameraGlobalDataUtils instance; later
        // calls reuse it without querying the camera. Because of this, reportCameraInfo below
        // always reads a non-null resolution.
        if (cameraDataUtils.getCameraResolution() == null) {
            previewSize = findBestPreviewSize(parameters, screenResolution);
            cameraDataUtils.setCameraResolution(previewSize);
        } else {
            previewSize = cameraDataUtils.getCameraResolution();
        }
        // previewSize must be assigned before this call, since configureCamera reads it on its
        // first line.
        configureCamera(parameters, mCamera);
        reportCameraInfo(context.getApplicationContext());
    }

    public void configureCamera(Camera.Parameters parameters, Camera camera) {
        // Any exception, including one from setParameters, is only printed. The caller gets no
        // signal, and the camera keeps whatever parameters it had before.
        try {
            WLogger.d(TAG, "Setting preview size: " + previewSize);
            parameters.setPreviewSize(previewSize.x, previewSize.y);
            WbCloudOcrSDK.getInstance().setPreviwWidth(previewSize.x);
            WbCloudOcrSDK.getInstance().setPreviewHeight(previewSize.y);

            parameters.setPreviewFormat(ImageFormat.NV21);
            String focusMode = null;
            // When the SDK requests auto focus, AUTO is used without checking support. Otherwise
            // the order is continuous video, then continuous picture, then auto, and fixed as the
            // last resort.
            if (WbCloudOcrSDK.getInstance().isShoudAutoFocus()) {
                focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                WLogger.d(TAG, "FOCUS_MODE_AUTOFUCUS" + WbCloudOcrSDK.getInstance().isShoudAutoFocus());
            } else {
                if (parameters.getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
                    focusContinuous = true;
                    WLogger.d(TAG, "FOCUS_MODE_CONTINUOUS_VIDEO");
                } else {
                    if (parameters.getSupportedFocusModes().contains(
                            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
                        focusContinuous = true;
                        WLogger.d(TAG, "FOCUS_MODE_CONTINUOUS_PICTURE");
                    } else {
                        if (parameters.getSupportedFocusModes().contains(
                                Camera.Parameters.FOCUS_MODE_AUTO)) {
                            focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                            WLogger.d(TAG, "FOCUS_MODE_AUTO");
                        } else {
                            focusMode = Camera.Parameters.FOCUS_MODE_FIXED;
                            WLogger.d(TAG, "FOCUS_MODE_FIXED");
                        }
                    }
                }
            }
            parameters.setFocusMode(focusMode);
            // The focus area is set only when the device supports at least one focus area, with
            // the maximum weight of 1000. Metering reuses the same list, but only inside this
            // branch.
            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                Rect focusArea = getFocusArea();
                focusAreas.add(new Camera.Area(focusArea, 1000));
                parameters.setFocusAreas(focusAreas);

                if (parameters.getMaxNumMeteringAreas() > 0) {
                    parameters.setMeteringAreas(focusAreas);
                }
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFocusContinuous() {
        return focusContinuous;
    }

    /**
     * Maps the framing rect into the camera's [-1000, 1000] space with integer division. Example:
     * screen x=1080, y=1920, rect top=480, left=90, width 900, height 600. The first value is
     * 480*2000/1920-1000 = -500 and the second is 90*2000/1080-1000 = -834. The extents are 625
     * and 1666, giving Rect(-500, -834, 125, 832).
     */
    public Rect getFocusArea() {
        int width = framingRect.width();
        int height = framingRect.height();

        int centerX = framingRect.top;
        int centerY = framingRect.left;

        // 映射到相机坐标系 [-1000, 1000]
        int top = centerX * 2000 / screenResolution.y - 1000;
        int left = centerY * 2000 / screenResolution.x - 1000;

        int top_height = height * 2000 / screenResolution.y;
        int left_width = width * 2000 / screenResolution.x;
        return new Rect(top, left, top + top_height, left + left_width);
    }

    /**
     * Builds a semicolon-separated key=value string. If the SDK mode matches none of the four
     * listed types, the model entry is left out.
     */
    private void reportCameraInfo(Context context) {
        String netState = Utils.getNetWorkState(context);
        StringBuilder bf = new StringBuilder();
        Point cameraResolution = CameraGlobalDataUtils.getInstance(context).getCameraResolution();
        bf.append("ps=").append(cameraResolution.x).append("x").append(cameraResolution.y).append(";");

        if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide == WbCloudOcrSDK.getInstance().getModeType()) {
            bf.append("model=idFront;");
        } else if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide == WbCloudOcrSDK.getInstance().getModeType()) {
            bf.append("model=idBack;");
        } else if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeContinus == WbCloudOcrSDK.getInstance().getModeType()) {
            bf.append("model=idBoth;");
        } else if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal == WbCloudOcrSDK.getInstance().getModeType()) {
            bf.append("model=idStandard;");
        }

        bf.append("sdkType=nor").append(";");
        bf.append("dt=Android").append(";");
        bf.append("dv=").append(Build.VERSION.SDK_INT).append(";");
        bf.append("dm=").append(Build.MODEL).append(";");
        bf.append("st=").append(netState).append(";");
        bf.append("wv=v3.6.0");

        NetReporter.instance.setDeviceInfo(bf.toString());
    }


    /**
     * Picks 1280x720 if the camera offers it, else 640x480, else the camera's current default
     * size. An empty list also falls through to the default.
     */
    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screenResolution) {
        final Camera.Size defaultSize = parameters.getPreviewSize();
        WLogger.d(TAG, "camera default resolution " + defaultSize.width + "x" + defaultSize.height);

        List<Camera.Size> rawSupportedSizes = parameters.getSupportedPreviewSizes();
        // A null list means no candidates, so the current preview size is kept.
        if (rawSupportedSizes == null) {
            WLogger.w(TAG, "Device returned no supported preview sizes; using default");
            return new Point(defaultSize.width, defaultSize.height);
        }

        boolean has_640x480 = false;
        for (Camera.Size size : rawSupportedSizes) {
            com.online.common.utils.LogHelper.logDebugWithValue(new StringBuilder().append("preview-SIZE width=").append(size.width).append(" height="), TAG, size.height);
            // 1280x720 returns at once, even if 640x480 was seen earlier in the list, so list
            // order never changes the outcome.
            if (size.width == 1280 && size.height == 720) {
                return new Point(size.width, size.height);
            }
            if (size.width == 640 && size.height == 480) {
                has_640x480 = true;
            }
        }

        if (has_640x480) {
            return new Point(640, 480);
        }

        return new Point(defaultSize.width, defaultSize.height);
    }

}
