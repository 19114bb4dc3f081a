/*
 * Drives a CountDownButton's label from an Android CountDownTimer that ticks once a second. Each
 * tick writes the remaining whole seconds into the button's text. The first tick below one second
 * ends the countdown through the button.
 */
package com.online.common.custom;

import android.os.CountDownTimer;

/**
 * 倒计时回调
 */
public final class ButtonCountDownTimer extends CountDownTimer {

    public final CountDownButton button;

    /**
     * The tick interval is fixed at 1000 ms, and millisInFuture sets the total length.
     */
    public ButtonCountDownTimer(CountDownButton view, long millisInFuture) {
        super(millisInFuture, 1000L);
        button = view;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: 2500 ms gives 2 and 999 ms gives 0, so the last
        // partial second ends the countdown.
        long seconds = millisUntilFinished / 1000L;
        if (seconds > 0L) {
            String text;
            if (this.button.textFormatCallback == null) {
                text = String.format(this.button.textFormat, seconds);
            } else {
                // When a callback is set, its return value for the seconds fills the format
                // instead of the raw count.
                text = String.format(this.button.textFormat, this.button.textFormatCallback.callback(seconds));
            }
            this.button.setText(text);
        } else {
            // Here the callback only receives 0, and the button's cancelCountDown then ends the
            // countdown without setting new text.
            if (this.button.textFormatCallback != null) {
                this.button.textFormatCallback.callback(seconds);
            }
            this.button.cancelCountDown();
        }
    }

    @Override
    public final void onFinish() {
        //倒计时结束不执行这里，由onTick来结束倒计时
        // Unless the last tick landed on a whole second: then onTick never saw 0, so end it here.
        onTick(0L);
    }
}
