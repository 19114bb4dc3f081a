/*
 * Owns the single OCR camera and its lifecycle. The constructor builds a CameraConfigurator from
 * the display size stored in CameraGlobalDataUtils, plus a PreviewCallback. initCamera opens the
 * camera, sets the display orientation, binds the surface, applies the configurator's parameters
 * and attaches the preview callback. startPreview, setPreviewHandler and the flash toggles act on
 * that opened camera, and closeCamera2 tears it down. Open and start failures go to the
 * CameraResultCallback with code -11. initCamera and closeCamera2 are synchronized on the manager.
 */
package com.tencent.cloud.huiyansdkocr.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.listeners.UpdateUICallbackListener;
import com.tencent.cloud.huiyansdkocr.tools.CameraGlobalDataUtils;
import com.tencent.cloud.huiyansdkocr.tools.EventTracker;

public class CameraManager {
    private static final String TAG = "b";

    private Camera.CameraInfo cameraInfo;
    private volatile boolean previewing = false;
    private Camera camera;

    private Context context;
    private CameraConfigurator cameraConfig;
    private CameraResultCallback callback;
    private PreviewCallback previewCallback;
    private CameraResult result;
    private Point displaySize;

    /**
     * 屏幕旋转方向转换为角度
     */
    private static int rotationToDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                // Unrecognized rotation values fall back to 0 degrees instead of failing.
                return 0;
        }
    }

    /**
     * 打开指定相机，ID无效时打开后置相机
     */
    private Camera openCamera(int camreID) {
        // cameraInfo is refilled on every call and later read by setCameraDisplayOrientation. With
        // one camera the ID is ignored. With several cameras, an out-of-range ID selects the first
        // back-facing one. If none faces back, null is returned and cameraInfo keeps the info of
        // the last camera queried.
        cameraInfo = new Camera.CameraInfo();
        int numberCameras = Camera.getNumberOfCameras();
        Camera managerOpenCamera = null;
        if (numberCameras <= 0) {
            return null;
        }
        if (1 == numberCameras) {
            managerOpenCamera = Camera.open(0);
            Camera.getCameraInfo(0, cameraInfo);
        } else {
            if (camreID >= 0 && camreID < numberCameras) {
                managerOpenCamera = Camera.open(camreID);
                Camera.getCameraInfo(camreID, cameraInfo);
            } else {
                for (int i = 0; i < numberCameras; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        managerOpenCamera = Camera.open(i);
                        WLogger.i(TAG, "打开相机成功");
                        break;
                    }
                }
            }
        }
        return managerOpenCamera;
    }

    private static Display getDisplay(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }


    private void setCameraDisplayOrientation() {
        // Combines the sensor mounting angle with the display rotation. Example: a back camera
        // mounted at 90 with display rotation 0 gives (90-0+360)%360 = 90. A front camera at 270
        // gives (270+0)%360 = 270, then (360-270)%360 = 90.
        int rotation = cameraInfo.orientation;
        int degrees = rotationToDegrees(getDisplay(this.context).getOrientation());

        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (rotation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {
            result = (rotation - degrees + 360) % 360;
        }
        WLogger.d(TAG, "camera.setDisplayOrientation(result) " + result);
        // The same angle is handed to the WbCloudOcrSDK singleton before it is applied to the
        // camera.
        WbCloudOcrSDK.getInstance().setOrientation(result);
        camera.setDisplayOrientation(result);
    }

    // 打开手电筒
    public void turnOnFlash() {
        if (camera != null) {
            try {
                // The current parameters are read back so that switching the torch keeps the
                // settings applied earlier. A device that rejects the mode throws a
                // RuntimeException, which is only logged.
                Camera.Parameters param = camera.getParameters();
                param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(param);
            } catch (RuntimeException re) {
                WLogger.w(TAG, "Could not set flash mode: " + re);
            }
        }
    }

    //关手电筒
    public void turnOffFlash() {
        if (camera != null) {
            try {
                Camera.Parameters param = camera.getParameters();
                param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(param);
            } catch (RuntimeException re) {
                WLogger.w(TAG, "Could not set flash mode: " + re);
            }
        }
    }

    public CameraManager(Context context,
                         UpdateUICallbackListener modelTipListener,
                         CameraResultCallback callback,
                         boolean isBank) {
        WLogger.d(TAG, "CameraManager: ");
        // Only the application context is stored, so the manager keeps no reference to the context
        // passed in.
        this.context = context.getApplicationContext();
        this.displaySize = CameraGlobalDataUtils.getInstance(this.context).getRealDisplaySize();
        this.cameraConfig = new CameraConfigurator(this.context, displaySize, isBank);
        this.result = new CameraResult();

        this.callback = callback;
        this.previewCallback = new PreviewCallback(context.getApplicationContext(), modelTipListener, isBank);
    }

    public synchronized void initCamera(SurfaceHolder holder){
        // A second call while a camera is open does nothing.
        if(camera != null){
            return;//最多只能打开一个
        }
        try {
            // -1 is never a valid ID, so on multi-camera devices the first back-facing camera is
            // opened.
            camera = openCamera(-1);
            if (camera == null) {
                notifyError(-11, "Open Camera error:camera is null ");
                return;
            }
            // This must follow openCamera, because it reads the cameraInfo filled there.
            setCameraDisplayOrientation();
            camera.setPreviewDisplay(holder);

            Camera.Parameters parameters = null;
            try {
                parameters = camera.getParameters();
            } catch (Exception e) {
                e.printStackTrace();
                Camera opened = camera;
                camera = null;
                opened.release();
                notifyError(-11, "get Camera.Parameters error:parameters is null ");
                return;
            }
            // Errors inside configureCamera are caught there, so they never reach the catch below.
            cameraConfig.applyParameters(parameters, camera);

            camera.setPreviewCallback(previewCallback);
            WLogger.d(TAG, "setDesiredCameraParameters end");
        } catch (Exception e) {
            // Any other failure releases a half-opened camera and always nulls the field, so a
            // later initCamera can retry.
            if (camera != null) {
                try {
                    camera.release();

                } catch (Exception exception) {
                    exception.printStackTrace();

                } finally {
                    camera = null;
                }
            }
            notifyError(-11, "Open Camera error: " + e.toString());
            e.printStackTrace();
        }
    }

    public void startPreview() {
        WLogger.d(TAG, "startPreview ---------");
        // The else branch records "InitCameraFailed" both when no camera is open and when preview
        // is already running.
        if (camera != null && !previewing) {
            try {
                camera.startPreview();
                previewing = true;
                EventTracker.getInstance().trackEvent(context, "InitCameraSucceed", null, null);
            } catch (Exception e) {
                e.printStackTrace();
                EventTracker.getInstance().trackEvent(context, "InitCameraFailed", null, null);
                notifyError(-11, "Start preview error: " + e.toString());
            }
        } else {
            EventTracker.getInstance().trackEvent(context, "InitCameraFailed", null, null);
        }
    }

    /**
     * Changes only the flag; the camera itself is not touched.
     */
    public void setPreviewing(boolean previewing){
        this.previewing = previewing;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public synchronized void closeCamera2() {
        Log.d(TAG, "synchronized closeCamera()");
        if (camera != null) {
            Log.d(TAG, "synchronized closeCamera() camera not null");
            try {
                // The flag is cleared and the preview callback detached before stopPreview, so no
                // frames go to the callback while the camera shuts down.
                setPreviewing(false);

                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
                camera.release();
                camera = null;
                Log.d(TAG, "synchronized closeCamera() exception=" + e.toString());
            }
        } else {
            Log.d(TAG, "synchronized closeCamera() camera null");
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public PreviewCallback getPreviewCallback(){
        return previewCallback;
    }

    public CameraConfigurator getCameraConfig() {
        return cameraConfig;
    }

    public void setPreviewHandler(Handler previewCallbackHandler){
        // The handler is passed on only when initCamera has already opened a camera; calls made
        // earlier are dropped.
        if(camera != null){
            previewCallback.setHandler(previewCallbackHandler);
        }
    }

    /**
     * 打开相机出错时回调
     */
    private void notifyError(int errorcode, String message) {
        // One CameraResult object is shared and overwritten on each error, so every callback
        // receives the same instance with the latest code and message.
        result.setErrorCode(errorcode);
        result.setErrorMessage(message);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public interface CameraResultCallback {
        void onResult(CameraResult result);
    }

    /**
     * A non-static inner class whose defaults, 0 and null, stay in place until notifyError writes
     * a failure.
     */
    public class CameraResult {
        private int errorCode = 0;
        private String errorMessage = null;

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

}
