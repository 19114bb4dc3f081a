/*
 * Runs a scale and rotation animation on a ZoomView by reposting itself each frame. The first run
 * only records the start time. Later runs turn elapsed time into a fraction t from 0 to 1 and
 * build a fresh matrix that scales and rotates about the view's transform center. The matrix then
 * places that center at the pivot, slides it toward the target center and becomes the image
 * matrix. When t reaches 1, the view's animating flag is cleared and its rotation fields are set.
 */
package com.online.common.custom;

import android.graphics.Matrix;
import android.view.animation.LinearInterpolator;

/**
 * 旋转 缩放动画
 */
public final class ZoomAnimation implements Runnable {

    public final float centerX;
    public final float centerY;
    /**
     * 目标View
     */
    public final ZoomView zoomView;
    public final LinearInterpolator interpolator = new LinearInterpolator();
    public final float startRotation;
    public final float endRotation;
    public final float startScale;
    public final float endScale;
    public final float pivotX;
    public final float pivotY;
    /**
     * 到达结束Matrix的时间
     */
    public final long duration;
    public final boolean concatMatrix;
    public long startTime = -1L;
    /**
     * 动画是否结束
     */
    public boolean finished;

    /**
     * This form runs for 200 ms toward the view's middle, without the correction matrix. A width
     * of 101 gives centerX 50, because the halving is integer division.
     */
    public ZoomAnimation(ZoomView view, float startRotation, float endRotation, float startScale, float endScale, float pivotX, float pivotY) {
        zoomView = view;
        this.startRotation = startRotation;
        this.startScale = startScale;
        this.endRotation = endRotation;
        this.endScale = endScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.duration = 200L;
        this.centerX = view.getWidth() / 2;
        this.centerY = view.getHeight() / 2;
        this.concatMatrix = false;
    }

    /**
     * Moves the pivot to tx, ty over 300 ms and concatenates the view's correction matrix on every
     * frame.
     */
    public ZoomAnimation(ZoomView view, float startRotation, float endRotation, float startScale, float endScale, float pivotX, float pivotY, float tx, float ty) {
        zoomView = view;
        this.startRotation = startRotation;
        this.startScale = startScale;
        this.endRotation = endRotation;
        this.endScale = endScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.duration = 300L;
        this.centerX = tx;
        this.centerY = ty;
        this.concatMatrix = true;
    }

    /**
     * Makes the same 300 ms move to tx, ty as the previous constructor, but without concatenating
     * the correction matrix.
     */
    public ZoomAnimation(ZoomView view, float startRotation, float endRotation, float startScale, float endScale, float pivotX, float pivotY, float tx, float ty, int flag) {
        zoomView = view;
        this.startRotation = startRotation;
        this.startScale = startScale;
        this.endRotation = endRotation;
        this.endScale = endScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.duration = 300L;
        this.centerX = tx;
        this.centerY = ty;
        this.concatMatrix = false;
    }

    @Override
    public final void run() {
        if (!this.zoomView.animating) {
            this.zoomView.animating = true;
        }
        float t = 0.0F;
        if (startTime == -1L) {
            startTime = System.currentTimeMillis();
        } else {
            // Elapsed time is measured in thousandths of duration and clamped to 0..1000. For
            // example, 150 ms of 300 gives 500, so the linear interpolator yields t = 0.5.
            long normalizedTime = (System.currentTimeMillis() - startTime) * 1000L / duration;
            normalizedTime = Math.max(Math.min(normalizedTime, 1000L), 0L);
            t = interpolator.getInterpolation((float) normalizedTime / 1000.0F);
            // At t = 1 the offsets equal centerX - pivotX and centerY - pivotY, so the point
            // placed at the pivot ends at the center.
            float deltaX = t * (centerX - pivotX);
            float deltaY = t * (centerY - pivotY);
            float scale = com.online.common.utils.UiHelper.lerp(startScale, endScale, t, endScale);
            float rotation = com.online.common.utils.UiHelper.lerp(startRotation, endRotation, t, endRotation);
            Matrix matrix = new Matrix();
            // Moving the transform center to the origin first makes the scale and rotation turn
            // around it, and the translate after them moves it back.
            matrix.postTranslate(-zoomView.transformCenterX, -zoomView.transformCenterY);
            matrix.postScale(scale, scale, 0.0F, 0.0F);
            matrix.postRotate(rotation, 0.0F, 0.0F);
            matrix.postTranslate(zoomView.transformCenterX, zoomView.transformCenterY);
            // This step moves the transform center onto the pivot.
            matrix.postTranslate(pivotX - zoomView.transformCenterX, pivotY - zoomView.transformCenterY);
            matrix.postTranslate(deltaX, deltaY);
            zoomView.correctionMatrix.reset();
            // computeCorrection fills correctionMatrix from this matrix, which is applied only
            // when concatMatrix is set.
            zoomView.computeCorrection(matrix);
            if (concatMatrix) {//需要叠加变换
                matrix.postConcat(zoomView.correctionMatrix);
            }
            zoomView.setImageMatrix(matrix);
            zoomView.currentRotation = rotation;
        }
        // t is 0 on the first run, so at least one more frame always follows. An exact 1.0 comes
        // from the clamp once duration has passed.
        if (!finished && t != 1.0F) {
            zoomView.post(this);
        } else {
            zoomView.animating = false;
            zoomView.lastRotation = ZoomView.normalizeAngle(startRotation);
            zoomView.currentRotation = zoomView.lastRotation;
            finished = true;
        }
    }
}
