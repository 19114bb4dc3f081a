/*
 * Button that starts a countdown through startCountDown and can be reset to its original label
 * with cancelCountDown. It disables itself during the countdown unless cdb_can_click is set. The
 * timer it creates receives the button itself and the duration in milliseconds.
 */
package com.online.common.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.online.common.AppResources;

public class CountDownButton extends AppCompatButton {
    public final String textFormat;
    /**
     * Captured at the end of construction, so it holds whatever text inflation set; later setText
     * calls do not change what cancelCountDown restores.
     */
    public final String originalText;
    public CountDownTimer timer;
    public final boolean canClick;
    public TextFormatCallback textFormatCallback;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.styleable.CountDownButton);
        int textFormatId = typedArray.getResourceId(AppResources.styleable.CountDownButton_cdb_textFormat, 0);
        // A string resource reference is resolved first, then a literal attribute value, then a
        // built-in format with a %d slot for the seconds.
        String format;
        if (textFormatId != 0) {
            format = context.getString(textFormatId);
        } else {
            format = typedArray.getString(AppResources.styleable.CountDownButton_cdb_textFormat);
        }
        if (format == null) {
            format = "%ds \u540e\u91cd\u65b0\u83b7\u53d6";
        }
        textFormat = format;
        this.canClick = typedArray.getBoolean(AppResources.styleable.CountDownButton_cdb_can_click, false);
        typedArray.recycle();

        originalText = getText().toString();
    }

    /**
     * Does nothing before the first startCountDown; otherwise it re-enables the button even when
     * cdb_can_click had kept it enabled.
     */
    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            setEnabled(true);
            setText(originalText);
        }
    }

    public void setTextFormatCallback(TextFormatCallback callback) {
        this.textFormatCallback = callback;
    }

    public void startCountDown(int seconds) {
        if (!canClick) {
            setEnabled(false);
        }

        if (timer != null) {
            timer.cancel();
        }
        // Any running timer was cancelled above, so only one counts down at a time; 60 seconds
        // becomes 60000 ms, computed in int.
        timer = new ButtonCountDownTimer(this, seconds * 1000);
        timer.start();
    }

    public interface TextFormatCallback {
        String callback(long millisUntilFinished);
    }
}
