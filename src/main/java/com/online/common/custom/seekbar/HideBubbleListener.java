/*
 * Completes a fade started by FadeBubbleRunnable. When the animation ends or is cancelled, the
 * bubble is hidden unless alwaysShowBubble is set, then isAnimating is cleared and the bar
 * redrawn. The bar is reached through the runnable's seekBar field.
 */
package com.online.common.custom.seekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideBubbleListener extends AnimatorListenerAdapter {
    public final FadeBubbleRunnable host;

    public HideBubbleListener(FadeBubbleRunnable fadeBubbleRunnable) {
        this.host = fadeBubbleRunnable;
    }

    @Override
    public final void onAnimationCancel(Animator it) {
        if (!this.host.seekBar.alwaysShowBubble) {
            this.host.seekBar.hideBubble();
        }
        this.host.seekBar.isAnimating = false;
        this.host.seekBar.invalidate();
    }

    @Override
    public final void onAnimationEnd(Animator it) {
        if (!this.host.seekBar.alwaysShowBubble) {
            this.host.seekBar.hideBubble();
        }
        this.host.seekBar.isAnimating = false;
        this.host.seekBar.invalidate();
    }
}
