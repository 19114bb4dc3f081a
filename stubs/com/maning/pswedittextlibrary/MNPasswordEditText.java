// Stands in for MNPasswordEditText (com.github.maning0303:MNPasswordEditText, not served): a code
// input that shows one box per character up to its maximum length (android:maxLength, 6 when
// unset) and tells a listener the text on each change, and whether it is complete.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MNPasswordEditText extends EditText {
    /** Whether the blinking cursor is drawn in its next frame. */
    public boolean B = true;
    private int maxLength = 6;
    private OnTextChangeListener onTextChangeListener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString(), s.length() == maxLength);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float boxWidth = (float) getWidth() / maxLength;
        float inset = boxPaint.getStrokeWidth() * 2;
        String text = getText().toString();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < maxLength; i++) {
            float left = i * boxWidth;
            canvas.drawRect(left + inset, inset, left + boxWidth - inset, getHeight() - inset, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text.substring(i, i + 1), left + boxWidth / 2, baseline, textPaint);
            } else if (i == text.length() && B && isFocused()) {
                canvas.drawLine(left + boxWidth / 2, getHeight() / 4f, left + boxWidth / 2, getHeight() * 3 / 4f, textPaint);
            }
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }
}
