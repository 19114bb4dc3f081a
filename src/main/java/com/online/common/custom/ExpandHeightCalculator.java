/*
 * Stores the expandable view's height minus its text view's height, e.g. 300 - 260 = 40, which
 * ExpandAnimation subtracts from every frame's height.
 */
package com.online.common.custom;

/**
 * 记录文本与控件底部之间的高度差
 */
public final class ExpandHeightCalculator implements Runnable {

    public final ExpandableTextView expandView;

    public ExpandHeightCalculator(ExpandableTextView view) {
        expandView = view;
    }

    @Override
    public final void run() {
        expandView.marginBetweenTxtAndBottom = expandView.getHeight() - expandView.mTv.getHeight();
    }
}
