/*
 * Animates the owning bar's bubble to full or zero opacity, depending on alwaysShowBubble, over
 * animDuration, and lets HideBubbleListener finish up.
 */
package com.online.common.custom.seekbar;

public final class FadeBubbleRunnable implements Runnable {
    public final BubbleSeekBar seekBar;

    public FadeBubbleRunnable(BubbleSeekBar BubbleSeekBar) {
        this.seekBar = BubbleSeekBar;
    }

    @Override
    public final void run() {
        this.seekBar.bubbleView.animate().alpha(this.seekBar.alwaysShowBubble ? 1.0F : 0.0F).setDuration(this.seekBar.animDuration).setListener(new HideBubbleListener(this)).start();
    }
}
