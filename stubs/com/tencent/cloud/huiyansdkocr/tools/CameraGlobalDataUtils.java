// Stands in for the Tencent huiyan OCR SDK's camera geometry helper (vendor AAR, not served): the
// screen's size, the card frame drawn on it, the chosen preview size, and the frame's place in
// the camera's preview picture.
package com.tencent.cloud.huiyansdkocr.tools;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;

public class CameraGlobalDataUtils {
    private static CameraGlobalDataUtils instance;
    private final Context context;
    private Point cameraResolution;

    private CameraGlobalDataUtils(Context context) {
        this.context = context;
    }

    public static synchronized CameraGlobalDataUtils getInstance(Context context) {
        if (instance == null) {
            instance = new CameraGlobalDataUtils(context.getApplicationContext());
        }
        return instance;
    }

    /** The display's whole size in pixels, system bars included. */
    public Point getRealDisplaySize() {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public void setCameraResolution(Point cameraResolution) {
        this.cameraResolution = cameraResolution;
    }

    /** An ID card (85.6 x 54 mm) standing upright in the middle of the screen. */
    public Rect getIDCardFramingRect(Point screen) {
        return framingRect(screen, 85.6f / 54f);
    }

    /** A bank card (85.6 x 54 mm) lying across the middle of the screen. */
    public Rect getBankFramingRect(Point screen) {
        return framingRect(screen, 54f / 85.6f);
    }

    /** The on-screen card frame grown by offsetPx on each side, in preview picture pixels. */
    public Rect getPreviewCaptureRectForIdCard(int offsetPx) {
        return toPreview(offsetPx);
    }

    public Rect getPreviewCaptureRectForBankCard(int offsetPx) {
        return toPreview(offsetPx);
    }

    /** 80% of the screen's width (less if the screen is too short), height = width * ratio. */
    private static Rect framingRect(Point screen, float heightToWidth) {
        int width = screen.x * 8 / 10;
        int height = (int) (width * heightToWidth);
        if (height > screen.y * 8 / 10) {
            height = screen.y * 8 / 10;
            width = (int) (height / heightToWidth);
        }
        int left = (screen.x - width) / 2;
        int top = (screen.y - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * The camera's picture is landscape; on a portrait screen it is shown turned 90 degrees
     * clockwise, so the screen's y runs along the picture's x and the screen's x backwards along
     * its y.
     */
    private Rect toPreview(int offsetPx) {
        WbCloudOcrSDK sdk = WbCloudOcrSDK.getInstance();
        Rect frame = new Rect(sdk.getPreviewRectOnScreen());
        frame.inset(-offsetPx, -offsetPx);
        Point screen = getRealDisplaySize();
        int pw = sdk.getPreviwWidth();
        int ph = sdk.getPreviewHeight();
        Rect rect;
        if (screen.x < screen.y) {
            rect = new Rect(frame.top * pw / screen.y, (screen.x - frame.right) * ph / screen.x,
                    frame.bottom * pw / screen.y, (screen.x - frame.left) * ph / screen.x);
        } else {
            rect = new Rect(frame.left * pw / screen.x, frame.top * ph / screen.y,
                    frame.right * pw / screen.x, frame.bottom * ph / screen.y);
        }
        rect.intersect(0, 0, pw, ph);
        return rect;
    }
}
