/*
 * Wraps one OverScroller for a fling. Call fling once with the start, velocity and bounds. Then,
 * on each frame, call computeScrollOffset and read getCurrX and getCurrY while it returns true;
 * forceFinished ends the run early.
 */
package com.online.common.custom;

import android.content.Context;
import android.widget.OverScroller;

/**
 * The scroll positions of a fling, step by step.
 */
public class ScrollHelper {

    private final OverScroller mScroller;

    public ScrollHelper(Context context) {
        mScroller = new OverScroller(context);
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    public boolean computeScrollOffset() {
        return mScroller.computeScrollOffset();
    }

    public int getCurrX() {
        return mScroller.getCurrX();
    }

    public int getCurrY() {
        return mScroller.getCurrY();
    }

    /**
     * Passing true marks the scroll finished where it is, so the next computeScrollOffset returns
     * false.
     */
    public void forceFinished() {
        mScroller.forceFinished(true);
    }
}
