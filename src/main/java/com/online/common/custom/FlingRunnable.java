/*
 * Steps a fling on a ZoomView. Each run reads the scroller's position, shifts the image matrix by
 * the change since the last step, and reposts itself until the scroller finishes. The view's
 * flinging flag stays true meanwhile.
 */
package com.online.common.custom;

import android.content.Context;

/**
 * 滑动动画：X轴与Y轴方向
 */
public final class FlingRunnable implements Runnable {

    public final ZoomView zoomView;
    public final ScrollHelper scroller;
    /**
     * 上次X值,开始为0
     */
    public int lastX;
    /**
     * 上次Y值,开始为0
     */
    public int lastY;

    public FlingRunnable(ZoomView view, Context context) {
        zoomView = view;
        scroller = new ScrollHelper(context);
    }

    @Override
    public final void run() {
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // Copying the current image matrix first keeps the existing scale and rotation, so
            // only a translation is added.
            zoomView.flingMatrix.set(zoomView.getImageMatrix());
            // The image moves opposite to the scroller: with lastX 0 and currX 30, it translates
            // by -30.
            zoomView.flingMatrix.postTranslate(lastX - newX, lastY - newY);
            zoomView.setImageMatrix(zoomView.flingMatrix);
            lastX = newX;
            lastY = newY;
            zoomView.flinging = true;
            ZoomView.postRunnable(zoomView, this);
        } else {
            zoomView.flinging = false;
        }
    }
}
