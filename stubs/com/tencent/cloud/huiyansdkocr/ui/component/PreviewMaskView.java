// Stands in for the Tencent huiyan OCR SDK's preview mask (vendor AAR, not served): darkens the
// preview around the card frame, writes the tip under it, and tells the SDK where the frame is.
package com.tencent.cloud.huiyansdkocr.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.tools.CameraGlobalDataUtils;

public class PreviewMaskView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect frame = new Rect();
    private String tipInfo = "";
    private boolean shouldFront = true;

    public PreviewMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        CameraGlobalDataUtils utils = CameraGlobalDataUtils.getInstance(getContext());
        Point size = new Point(w, h);
        frame = WbCloudOcrSDK.getInstance().getModeType() == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide
                ? utils.getBankFramingRect(size) : utils.getIDCardFramingRect(size);
        WbCloudOcrSDK.getInstance().setPreviewRectOnScreen(new Rect(frame));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(frame, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        paint.setColor(Color.WHITE);
        canvas.drawText(tipInfo, getWidth() / 2f, frame.bottom + paint.getTextSize() * 2, paint);
    }

    public String getTipInfo() {
        return tipInfo;
    }

    public void setTipInfo(String tipInfo) {
        this.tipInfo = tipInfo == null ? "" : tipInfo;
        invalidate();
    }

    public void setShouldFront(boolean shouldFront) {
        this.shouldFront = shouldFront;
        invalidate();
    }
}
