/*
 * Copies a two-thumb seek bar's positions into one-element int arrays shared with the caller, so
 * whichever code reads index 0 later sees the latest range.
 */
package com.online.common.utils;

import com.online.common.custom.seekbar.DoubleBubbleSeekBar;

public final class AgeRangeChangeListener implements DoubleBubbleSeekBar.OnDoubleProgressChangeListener {
    public final int[] leftProgress;
    public final int[] rightProgress;

    public AgeRangeChangeListener(final int[] leftProgress, final int[] rightProgress) {
        this.leftProgress = leftProgress;
        this.rightProgress = rightProgress;
    }

    @Override
    public void onProgressChanged(DoubleBubbleSeekBar seekBar, float leftProgress, float rightProgress, boolean fromUser) {
        // The cast truncates toward zero, so a left progress of 24.9 is stored as 24.
        this.leftProgress[0] = (int) leftProgress;
        this.rightProgress[0] = (int) rightProgress;
    }
}
