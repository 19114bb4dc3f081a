/*
 * Handles each frame of the thumb animation: the animated X becomes the thumb centre, and progress
 * is derived from it. While no finger is down and the bubble window is attached, it moves that
 * window and refreshes its text; otherwise it removes the bubble. Every frame then redraws the bar
 * and reports progress through onProgressChanged with fromUser true.
 */
package com.online.common.custom.seekbar;

import android.animation.ValueAnimator;
import android.view.WindowManager;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BubbleSeekBar seekBar;

    public ProgressUpdateListener(BubbleSeekBar BubbleSeekBar) {
        this.seekBar = BubbleSeekBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        this.seekBar.mThumbCenterX = (float) ((Float) it.getAnimatedValue());
        this.seekBar.mProgress = this.seekBar.getThumbProgress();
        if (!this.seekBar.isTouchDown && this.seekBar.bubbleView.getParent() != null) {
            this.seekBar.bubbleX = this.seekBar.getBubbleOffsetX();
            WindowManager.LayoutParams params = this.seekBar.bubbleLayoutParams;
            // Adding 0.5 before the int cast rounds a positive offset, so 120.6 becomes 121.
            params.x = (int) ((float) 0.5 + this.seekBar.bubbleX);
            this.seekBar.windowManager.updateViewLayout(this.seekBar.bubbleView, params);
            BubbleView bubbleView = this.seekBar.bubbleView;

            String progressText;

            if(this.seekBar.isFloatProgress){
                progressText = String.valueOf(this.seekBar.getProgressFloat());
            }
            else{
                progressText = String.valueOf(this.seekBar.getProgress());
            }

            String text = progressText;
            // Text is compared first, so the bubble redraws only when the shown value changes.
            if (!bubbleView.bubbleText.equals(text)) {
                bubbleView.bubbleText = text;
                bubbleView.invalidate();
            }
        } else {
            this.seekBar.removeBubbleView();
        }

        this.seekBar.invalidate();
        if (this.seekBar.progressListener != null) {
            BubbleSeekBar.OnProgressChangedListener listener = this.seekBar.progressListener;
            listener.onProgressChanged(this.seekBar, this.seekBar.getProgress(), this.seekBar.getProgressFloat(), true);
        }

    }
}
