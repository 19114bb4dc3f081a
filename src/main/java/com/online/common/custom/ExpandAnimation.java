/*
 * Animates the expandable view's container between two heights. Each frame computes a height and
 * caps the inner text view's max height at that value minus the stored text-to-bottom margin. It
 * may also fade the text toward full opacity, and it writes the height into the target's layout
 * params. The duration comes from the expandable view's animationDuration.
 */
package com.online.common.custom;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 执行展开或收缩View的动画
 */
public final class ExpandAnimation extends Animation {

    public final ExpandableTextView expandView;
    public final View target;
    public final int startHeight;
    public final int endHeight;

    public ExpandAnimation(ExpandableTextView view, View end, int starth, int endh) {
        expandView = view;
        target = end;
        startHeight = starth;
        endHeight = endh;
        setDuration(view.animationDuration);
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        //interpolatedTime的变化从0~1
        int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
        // The height changes linearly and is truncated to int: going from 100 to 300 at time 0.5
        // gives 200, so the text gets 200 minus marginBetweenTxtAndBottom.
        expandView.mTv.setMaxHeight(newHeight - expandView.marginBetweenTxtAndBottom);
        // The fade runs only when the start alpha is not 1. For example, a start of 0.7 at time
        // 0.5 gives 0.85, and it reaches 1 at the end.
        if (Float.compare(expandView.animAlphaStart, 1.0f) != 0) {
            float alpha = expandView.animAlphaStart + (1f - expandView.animAlphaStart) * interpolatedTime;
            ExpandableTextView.applyAlphaToView(expandView.mTv, alpha);
        }
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = newHeight;
        // The existing params are changed in place, so requestLayout is needed each frame for the
        // new height to apply.
        target.requestLayout();
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public final boolean willChangeBounds() {
        // Returning true tells the animation framework that the view's bounds change during the
        // run.
        return true;
    }
}
