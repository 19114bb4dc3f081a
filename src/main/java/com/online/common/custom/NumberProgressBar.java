/*
 * Draws a bar in three parts along the padded width: the reached part, the percent text, and the
 * unreached part. The reached length is scaled to the width left after the text and two offsets,
 * so the text slides along with progress. Progress is clamped to 0..max when set, and max accepts
 * only positive values, which keeps the division in onDraw away from zero.
 */
package com.online.common.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.online.common.R;
import com.online.common.utils.DpUtil;

/**
 * A horizontal progress bar with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {

    private int mMax;
    private int mProgress;
    private final int mReachedColor;
    private final int mUnreachedColor;
    private final int mTextColor;
    private final float mReachedHeight;
    private final float mUnreachedHeight;
    private final float mTextOffset;
    private final boolean mTextVisible;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar, defStyleAttr, 0);
        // Without attributes, max is 100 and progress 0.
        mMax = a.getInt(R.styleable.NumberProgressBar_progress_max, 100);
        mProgress = a.getInt(R.styleable.NumberProgressBar_progress_current, 0);
        mReachedColor = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, 0xFFFF6262);
        mUnreachedColor = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, 0xFFCCCCCC);
        // Text color defaults to the reached color, and onDraw-time text falls back to black if
        // this ends up 0.
        mTextColor = a.getColor(R.styleable.NumberProgressBar_progress_text_color, mReachedColor);
        mReachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, DpUtil.dp2px(2));
        mUnreachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, DpUtil.dp2pxByF(1));
        mTextPaint.setTextSize(a.getDimension(R.styleable.NumberProgressBar_progress_text_size, DpUtil.dp2px(10)));
        mTextOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, DpUtil.dp2px(3));
        // Attribute value 0, the default, means the percent is shown; any other value hides it.
        mTextVisible = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0;
        a.recycle();
        mTextPaint.setColor(mTextColor == 0 ? Color.BLACK : mTextColor);
    }

    public void setProgress(int progress) {
        // Clamped to 0..mMax; with max 100, setProgress(150) stores 100 and setProgress(-5) stores
        // 0.
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMax(int max) {
        // Zero or negative values are ignored, so mMax is never 0 when onDraw divides by it.
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the taller of the text and the thicker bar, then padding is added.
        int h = (int) Math.max(mTextPaint.descent() - mTextPaint.ascent(), Math.max(mReachedHeight, mUnreachedHeight));
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        float width = right - left;
        // Integer division truncates the percent: progress 1 of 3 shows "33%".
        String text = mTextVisible ? (mProgress * 100 / mMax) + "%" : "";
        float textWidth = mTextVisible ? mTextPaint.measureText(text) : 0;
        // With width 300, text 30 and offset 6, the reached part may span 258 px; at 50 of 100 it
        // ends 129 px from the left.
        float reachedEnd = left + (width - textWidth - mTextOffset * 2) * mProgress / mMax;
        if (mProgress > 0) {
            mPaint.setColor(mReachedColor);
            canvas.drawRect(left, cy - mReachedHeight / 2, reachedEnd, cy + mReachedHeight / 2, mPaint);
        }
        // The gap before the text is left out at 0 progress, so the text starts right at the left
        // edge.
        float textStart = reachedEnd + (mProgress > 0 ? mTextOffset : 0);
        if (mTextVisible) {
            // Offsetting the baseline by half of descent plus ascent centers the text vertically
            // on cy.
            canvas.drawText(text, textStart, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        }
        // The unreached part starts one offset after the text and is drawn only while there is
        // room before the right edge.
        float unreachedStart = textStart + textWidth + mTextOffset;
        if (unreachedStart < right) {
            mPaint.setColor(mUnreachedColor);
            canvas.drawRect(unreachedStart, cy - mUnreachedHeight / 2, right, cy + mUnreachedHeight / 2, mPaint);
        }
    }
}
