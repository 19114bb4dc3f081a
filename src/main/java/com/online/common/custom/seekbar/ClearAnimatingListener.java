/*
 * Clears the bar's isAnimating flag and redraws the bar when an animation ends or is cancelled, so
 * both outcomes leave the same state.
 */
package com.online.common.custom.seekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ClearAnimatingListener extends AnimatorListenerAdapter {
    public final BubbleSeekBar seekBar;

    public ClearAnimatingListener(BubbleSeekBar BubbleSeekBar) {
        this.seekBar = BubbleSeekBar;
    }

    @Override
    public final void onAnimationEnd(Animator it) {
        this.seekBar.isAnimating = false;
        this.seekBar.invalidate();
    }

    @Override
    public final void onAnimationCancel(Animator it) {
        this.seekBar.isAnimating = false;
        this.seekBar.invalidate();
    }
}
