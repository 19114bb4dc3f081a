/*
 * Shows the bubble at once; isReady becomes true only after showBubbleNow returns.
 */
package com.online.common.custom.seekbar;

public final class ReadyRunnable implements Runnable {
    public final BubbleSeekBar seekBar;

    public ReadyRunnable(BubbleSeekBar BubbleSeekBar) {
        this.seekBar = BubbleSeekBar;
    }

    @Override
    public final void run() {
        this.seekBar.showBubbleNow();
        this.seekBar.isReady = true;
    }
}
