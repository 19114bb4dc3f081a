/*
 * Completes the bar's progress animation. On end or cancel it hides the bubble unless a finger is
 * down or the bubble is pinned, derives mProgress from the thumb position, clears isAnimating and
 * sets allowProgressUpdate again. Only the end path reports the settled value through
 * getProgressOnFinally; a cancel reports nothing.
 */
package com.online.common.custom.seekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressFinishListener extends AnimatorListenerAdapter {
    public final BubbleSeekBar seekBar;

    public ProgressFinishListener(BubbleSeekBar BubbleSeekBar) {
        this.seekBar = BubbleSeekBar;
    }

    @Override
    public final void onAnimationEnd(Animator it) {
        if (!this.seekBar.isTouchDown && !this.seekBar.alwaysShowBubble) {
            this.seekBar.hideBubble();
        }

        // Progress is recomputed from the final thumb position so that it matches where the thumb
        // stopped.
        this.seekBar.mProgress = this.seekBar.getThumbProgress();
        this.seekBar.isAnimating = false;
        this.seekBar.allowProgressUpdate = true;
        this.seekBar.invalidate();
        // The listener is optional; without one the animation finishes silently.
        if (this.seekBar.progressListener != null) {
            BubbleSeekBar.OnProgressChangedListener listener = this.seekBar.progressListener;
            listener.getProgressOnFinally(this.seekBar, this.seekBar.getProgress(), this.seekBar.getProgressFloat(), true);
        }

    }

    @Override
    public final void onAnimationCancel(Animator it) {
        if (!this.seekBar.isTouchDown && !this.seekBar.alwaysShowBubble) {
            this.seekBar.hideBubble();
        }

        this.seekBar.mProgress = this.seekBar.getThumbProgress();
        this.seekBar.isAnimating = false;
        this.seekBar.allowProgressUpdate = true;
        this.seekBar.invalidate();
    }
}
