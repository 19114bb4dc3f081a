/*
 * Brackets the ExpandableTextView's expand or collapse animation. At the start it sets the text's
 * starting alpha. At the end it clears the animation, drops the animating flag and notifies the
 * listener.
 */
package com.online.common.custom;

import android.view.animation.Animation;

/**
 * 要展开的View执行动画时的监听器
 */
public final class ExpandAnimationListener implements Animation.AnimationListener {

    public final ExpandableTextView expandView;

    public ExpandAnimationListener(ExpandableTextView view) {
        expandView = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // This is the same alpha that applyTransformation fades from at time 0.
        ExpandableTextView.applyAlphaToView(expandView.mTv, expandView.animAlphaStart);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        expandView.clearAnimation();
        expandView.animating = false;
        if (expandView.onExpandStateChangeListener != null) {
            // The reported state is expanded exactly when collapsed is false.
            expandView.onExpandStateChangeListener.onExpandStateChanged(expandView.mTv, !expandView.collapsed);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
