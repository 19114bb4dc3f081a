/*
 * Relative layout that draws its children clipped to a centered circle, then tints the bottom part
 * of the view with a flat color inside that same circle. Color and ratio come from XML attributes
 * at construction or from the setters, and each setter requests a redraw.
 */
package com.online.common.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.online.common.AppResources;

public class CircularMaskRelativeLayout extends RelativeLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path maskPath = new Path();
    public final RectF maskRect = new RectF();
    public float maskRatio = 0.5f; // 默认底部50%遮罩（可配置）
    public int maskColor = Color.argb(128, 0, 0, 0); // 默认半透明黑色遮罩

    public CircularMaskRelativeLayout(Context context) {
        super(context);
        initAttributes(null);
    }

    public CircularMaskRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CircularMaskRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Declared final so subclasses cannot change what the constructors run. A maskRatio read from
     * XML is not checked against 0.0 to 1.0 the way setMaskRatio checks it.
     */
    public final void initAttributes(AttributeSet attrs) {
        // 允许自定义绘制
        setWillNotDraw(false);

        // 读取自定义属性
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AppResources.styleable.CircularMaskRelativeLayout);
            maskColor = a.getColor(AppResources.styleable.CircularMaskRelativeLayout_maskColor, maskColor);
            maskRatio = a.getFloat(AppResources.styleable.CircularMaskRelativeLayout_maskRatio, maskRatio);
            a.recycle();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // 1. 首先绘制圆形裁剪区域
        maskPath.reset();
        // The circle fits the shorter side: a 200x100 view gets radius 50 centered at (100, 50),
        // which leaves the outer 50 px on each side blank.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        maskPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);

        // 2. 应用圆形裁剪（子View将在此范围内绘制）
        canvas.clipPath(maskPath);

        // 3. 绘制子View
        super.dispatchDraw(canvas);

        // 4. 绘制自定义遮罩
        if (maskRatio > 0) {
            // The tint band spans the bottom maskRatio of the full height and stays inside the
            // circle clip, because save/restore wraps only the rectangle clip. With ratio 0.5 and
            // height 100, it covers y 50 to 100 within the circle.
            float maskHeight = getHeight() * maskRatio;
            // 保存当前画布状态
            canvas.save();
            // 创建底部区域裁剪
            canvas.clipRect(0, getHeight() - maskHeight, getWidth(), getHeight());
            // 绘制遮罩
            canvas.drawColor(maskColor);
            // 恢复画布状态
            canvas.restore();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 更新遮罩矩形区域
        maskRect.set(0, 0, w, h);
    }

    /**
     * 设置遮罩颜色
     */
    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    /**
     * 设置遮罩比例 (0.0~1.0)
     */
    public void setMaskRatio(float ratio) {
        if (ratio < 0 || ratio > 1) {
            throw new IllegalArgumentException("Mask ratio must be between 0.0 and 1.0");
        }
        maskRatio = ratio;
        invalidate();
    }
}
