/*
 * Attaches the bubble view to the window through the bar's WindowManager and bubbleLayoutParams
 * when the animation starts, before its first frame.
 */
package com.online.common.custom.seekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowBubbleListener extends AnimatorListenerAdapter {
    public final BubbleSeekBar seekBar;

    public ShowBubbleListener(BubbleSeekBar BubbleSeekBar) {
        this.seekBar = BubbleSeekBar;
    }

    @Override
    public final void onAnimationStart(Animator it) {
        this.seekBar.windowManager.addView(this.seekBar.bubbleView, this.seekBar.bubbleLayoutParams);
    }
}
