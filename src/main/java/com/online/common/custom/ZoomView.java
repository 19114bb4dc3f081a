/*
 * Shows a drawable through the image matrix. mBaseMatrix is the fit-centre matrix, rebuilt on
 * layout and whenever a drawable is set, and zoom is the image matrix's X scale divided by the
 * base one. Pinch, drag and double-tap each copy the current matrix and apply their change. They
 * then append the shift from computeCorrection, so the picture is centred or reaches the view's
 * edges, and set the result. A fling gives bounds to mFlingRunnable's scroller and posts it, and
 * the next touch down stops it.
 */
package com.online.common.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that fits the view and can be pinched (1x to 4x), dragged, flung and double-tapped
 * to 2x and back.
 */
public class ZoomView extends AppCompatImageView {

    /**
     * Relative to the fit size: 4 means four times the fit-centre scale.
     */
    private static final float MAX_SCALE = 4f;

    public final Matrix flingMatrix = new Matrix();
    /**
     * Holds only a translation. Each computeCorrection call overwrites it, and it is read right
     * after.
     */
    public final Matrix correctionMatrix = new Matrix();
    public float transformCenterX;
    public float transformCenterY;
    public float currentRotation;
    public float lastRotation;
    public boolean animating;
    public boolean flinging;
    private final Matrix mBaseMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private FlingRunnable mFlingRunnable;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getCurrentScale();
                float factor = detector.getScaleFactor();
                // The zoom after this step is clamped to 1..MAX_SCALE, then applied as a ratio
                // about the pinch focus. At 3.5x with factor 1.5 the target is min(4, 5.25) = 4,
                // so the step is 4 / 3.5 ≈ 1.143.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                Matrix m = new Matrix(getImageMatrix());
                m.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                computeCorrection(m);
                m.postConcat(correctionMatrix);
                setImageMatrix(m);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                Matrix m = new Matrix(getImageMatrix());
                m.postTranslate(-dx, -dy);
                computeCorrection(m);
                m.postConcat(correctionMatrix);
                setImageMatrix(m);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                RectF rect = getDisplayRect(getImageMatrix());
                if (rect == null) {
                    return false;
                }
                mFlingRunnable = new FlingRunnable(ZoomView.this, getContext());
                // Each limit is how far the picture can move before an edge meets the view's edge,
                // negated along with the velocity. A picture 1500 wide at left −300 in a 1000-wide
                // view gives minX −200 and maxX 300, so the scroller runs from 0 within −300..200.
                // A picture narrower than the view gives 0..0 on that axis.
                int minX = (int) Math.min(0, getWidth() - rect.right);
                int maxX = (int) Math.max(0, -rect.left);
                int minY = (int) Math.min(0, getHeight() - rect.bottom);
                int maxY = (int) Math.max(0, -rect.top);
                mFlingRunnable.scroller.fling(0, 0, (int) -vx, (int) -vy, -maxX, -minX, -maxY, -minY);
                post(mFlingRunnable);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getCurrentScale();
                // Above 1.01 the tap returns to fit. Otherwise it zooms to 2x about the tap point,
                // so from 1x the step is 2 / 1 = 2.
                float end = scale > 1.01f ? 1f : 2f;
                Matrix m = new Matrix(getImageMatrix());
                m.postScale(end / scale, end / scale, e.getX(), e.getY());
                computeCorrection(m);
                m.postConcat(correctionMatrix);
                setImageMatrix(m);
                return true;
            }
        });
    }

    public static float normalizeAngle(float angle) {
        // Java's % keeps the sign: −30 stays −30 and then becomes 330, and 370 gives 10.
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    public static void postRunnable(ZoomView view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        float[] base = new float[9];
        mBaseMatrix.getValues(base);
        // A base scale of 0.5 and an image scale of 1.0 give 2x. A zero base scale counts as 1x
        // instead of dividing by zero.
        return base[Matrix.MSCALE_X] == 0 ? 1f : values[Matrix.MSCALE_X] / base[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // The intrinsic bounds mapped through the matrix give where the picture lies in view
        // coordinates.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Sets correctionMatrix to the shift that keeps the picture covering the view or centred in
     * it under matrix.
     */
    public void computeCorrection(Matrix matrix) {
        correctionMatrix.reset();
        RectF rect = getDisplayRect(matrix);
        if (rect == null) {
            return;
        }
        float dx = 0;
        float dy = 0;
        int w = getWidth();
        int h = getHeight();
        // Each axis is handled on its own. A picture no wider than the view is centred, and a
        // wider one is pulled back only when a gap shows at one edge. Width 800 at left 50 in a
        // 1000 view gives dx = 100 − 50 = 50; width 1200 at left 30 gives dx = −30.
        if (rect.width() <= w) {
            dx = (w - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < w) {
            dx = w - rect.right;
        }
        if (rect.height() <= h) {
            dy = (h - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < h) {
            dy = h - rect.bottom;
        }
        correctionMatrix.postTranslate(dx, dy);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, so each pass puts the picture back at the fit position and
        // 1x.
        fitCenter();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // Returns early before layout, when the width is still 0, and for drawables with no
        // intrinsic size. This also covers a drawable set from XML while the constructor is still
        // running.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio: a 2000×1000 picture in a 1000×1000 view is scaled by 0.5
        // and placed 250 from the top.
        mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(mBaseMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A new finger stops a running fling, so the picture no longer moves under it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mFlingRunnable != null) {
            mFlingRunnable.scroller.forceFinished();
        }
        mScaleDetector.onTouchEvent(event);
        // While a pinch is in progress, scroll, fling and double-tap get no events, so a
        // two-finger gesture doesn't also pan. Returning true keeps the rest of every gesture
        // coming to this view.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
