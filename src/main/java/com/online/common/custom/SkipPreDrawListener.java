/*
 * Cancels each draw pass of the view tree for as long as it stays registered.
 */
package com.online.common.custom;

import android.view.ViewTreeObserver;

/**
 * 跳过绘制的监听器
 */
public final class SkipPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    @Override
    public final boolean onPreDraw() {
        //返回false表示跳过本次绘制
        return false;
    }
}
