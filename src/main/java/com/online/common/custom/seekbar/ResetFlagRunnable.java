/*
 * Turns off progress updates by clearing allowProgressUpdate before calling onProgressReset, so
 * the reset runs with updates already off.
 */
package com.online.common.custom.seekbar;

public final class ResetFlagRunnable implements Runnable {
    public final BubbleSeekBar seekBar;

    public ResetFlagRunnable(BubbleSeekBar BubbleSeekBar) {
        this.seekBar = BubbleSeekBar;
    }

    @Override
    public final void run() {
        this.seekBar.allowProgressUpdate = false;
        this.seekBar.onProgressReset();
    }
}
