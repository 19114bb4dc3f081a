/*
 * Asks the owning bar for a fresh layout pass when run; it holds no other state.
 */
package com.online.common.custom.seekbar;

public final class RequestLayoutRunnable implements Runnable {
    public final BubbleSeekBar seekBar;

    public RequestLayoutRunnable(BubbleSeekBar BubbleSeekBar) {
        this.seekBar = BubbleSeekBar;
    }

    @Override
    public final void run() {
        this.seekBar.requestLayout();
    }
}
