/*
 * Turns the single-thumb bar into a range selector with two thumbs, storing values in leftProgress
 * and rightProgress and pixel centres in leftThumbX and rightThumbX. Values map linearly from
 * min..max onto mLeft..mLeft + mTrackLength; onSizeChanged, the setters and dragging all share
 * that mapping. onTouchEvent chooses a thumb on down, then moves and clamps it so the left thumb
 * never passes the right one, and notifies the range listener. The left thumb is mirrored into the
 * inherited mThumbCenterX and mProgress, so inherited code treats it as the single thumb.
 */
package com.online.common.custom.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.online.common.R;

public class DoubleBubbleSeekBar extends BubbleSeekBar{
    /**
     * Values in min..max units; the attribute constructors default them to the range ends.
     */
    public float leftProgress, rightProgress;
    /**
     * Pixel centres of the thumbs, derived from the values through the shared linear mapping.
     */
    public float leftThumbX, rightThumbX;
    public boolean isDraggingLeft = false;
    public boolean isDraggingRight = false;
    /**
     * Smallest pixel gap kept between the thumbs while dragging; zero lets them meet.
     */
    public final float thumbGap = dpToPx(0);
    /**
     * Half-width of the touch zone around each thumb.
     */
    public final float touchRange = dpToPx(24);

    public OnDoubleProgressChangeListener doubleProgressListener;

    /**
     * In this class it is called only from drag moves, always with fromUser true and unformatted
     * values.
     */
    public interface OnDoubleProgressChangeListener {
        void onProgressChanged(DoubleBubbleSeekBar seekBar, float leftProgress, float rightProgress, boolean fromUser);
    }
    /**
     * Reads no attributes, so both values start at 0.
     */
    public DoubleBubbleSeekBar(Context context) {
        super(context);
        isDraggingLeft = false;
        isDraggingRight = false;
    }


    public DoubleBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Lấy giá trị thuộc tính từ attrs
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleBubbleSeekBar);
            // Unset attributes select the whole range.
            leftProgress = typedArray.getFloat(R.styleable.DoubleBubbleSeekBar_bsb_progress_left, getMin());
            rightProgress = typedArray.getFloat(R.styleable.DoubleBubbleSeekBar_bsb_progress_right, getMax());
            typedArray.recycle();
        }
        isDraggingLeft = false;
        isDraggingRight = false;
    }

    public DoubleBubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Lấy giá trị thuộc tính từ attrs
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleBubbleSeekBar);
            leftProgress = typedArray.getFloat(R.styleable.DoubleBubbleSeekBar_bsb_progress_left, getMin());
            rightProgress = typedArray.getFloat(R.styleable.DoubleBubbleSeekBar_bsb_progress_right, getMax());
            typedArray.recycle();
        }
        isDraggingLeft = false;
        isDraggingRight = false;
    }


    // Phương thức chuyển đổi dp sang px
    public final int dpToPx(final float valueDp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds positive results; 24dp at density 1.33 gives 31.92 +
        // 0.5, so 32.
        return (int) (valueDp * metrics.density + 0.5f);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With min 18, max 60, mLeft 40, track 420 and value 30: 40 + 12/42·420 = 160.
        leftThumbX = mLeft + (leftProgress - getMin()) / (getMax() - getMin()) * mTrackLength;
        rightThumbX = mLeft + (rightProgress - getMin()) / (getMax() - getMin()) * mTrackLength;

        // The left thumb stands in as the inherited single thumb.
        mThumbCenterX = leftThumbX;
        mProgress = leftProgress;
    }
    /**
     * super.onDraw is not called, so this drawing replaces the inherited one entirely.
     */
    @Override
    public void onDraw(Canvas canvas) {

        // The track line sits one dragging-thumb radius below the top padding.
        final float trackY = getPaddingTop() + mThumbRadiusOnDragging;

        //Vẽ track
        mPaint.setColor(mTrackColor);
        mPaint.setStrokeWidth(mTrackSize);
        // The track is drawn in three segments: the outer parts in the track colour and the part
        // between the thumbs in the second-track colour.
        canvas.drawLine(mLeft, trackY, leftThumbX, trackY, mPaint);

        //Vẽ second track
        mPaint.setColor(mSecondTrackColor);
        mPaint.setStrokeWidth(mSecondTrackSize);
        canvas.drawLine(leftThumbX, trackY, rightThumbX, trackY, mPaint);

        //Vẽ track
        mPaint.setColor(mTrackColor);
        mPaint.setStrokeWidth(mTrackSize);
        canvas.drawLine(rightThumbX, trackY, mRight, trackY, mPaint);


        // Draw thumbs
        Bitmap turtleThumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_slider);
        // Each thumb bitmap is scaled into a square 2·mThumbRadius wide, centred on its thumb;
        // filtering smooths that scaling.
        mPaint.setFilterBitmap(true);

        // Left thumb
        canvas.drawBitmap(
                turtleThumb,
                null,
                new Rect(
                        (int) (leftThumbX - mThumbRadius),
                        (int) (trackY - mThumbRadius),
                        (int) (leftThumbX + mThumbRadius),
                        (int) (trackY + mThumbRadius)
                ),
                mPaint
        );

        // Right thumb
        canvas.drawBitmap(
                turtleThumb,
                null,
                new Rect(
                        (int) (rightThumbX - mThumbRadius),
                        (int) (trackY - mThumbRadius),
                        (int) (rightThumbX + mThumbRadius),
                        (int) (trackY + mThumbRadius)
                ),
                mPaint
        );

        drawThumbLabel(canvas, leftThumbX, leftProgress);
        drawThumbLabel(canvas, rightThumbX, rightProgress);
    }
    public final void drawThumbLabel(Canvas canvas, float thumbX, float progress) {
        // The cast truncates toward zero, so 29.9 is shown as 29.
        String label = String.valueOf((int)progress);
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(mThumbTextColor);
        labelPaint.setTextSize(mThumbTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        // The baseline is 20dp below the thumb's bottom edge, raised by the descent so that
        // descenders end on that line.
        float textY = getPaddingTop() + mThumbRadiusOnDragging + mThumbRadius + dpToPx(20) - metrics.descent;
        label += getResources().getString(R.string.years_old);
        canvas.drawText(label, thumbX, textY, labelPaint);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();

        switch (event.getAction()) {
            // A down event only sets a drag flag. A touch outside both zones sets none, and later
            // moves then change nothing but still notify and redraw.
            case MotionEvent.ACTION_DOWN:
                // The left thumb is tested first, so when both thumbs are within range the left
                // one is taken, unless the left thumb sits at the track start.
                if (Math.abs(x - leftThumbX) < touchRange
                        && !(leftThumbX <= mLeft && Math.abs(x - rightThumbX) < touchRange)) {
                    isDraggingLeft = true;
                } else if (Math.abs(x - rightThumbX) < touchRange) {
                    // This branch is also reached when both thumbs are stacked at the start: with
                    // mLeft 40, both thumbs at 40 and a touch at 50, the right thumb is dragged,
                    // which lets the pair be separated.
                    isDraggingRight = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDraggingLeft) {
                    // The left thumb is clamped between the track start and the right thumb minus
                    // the gap; with the right thumb at 300, a finger at 350 leaves it at 300.
                    leftThumbX = Math.max(mLeft, Math.min(x, rightThumbX - thumbGap));
                    // In RTL too, progress counts from mLeft, matching the thumb placement in
                    // onSizeChanged and the setters.
                    leftProgress = getMin() + (leftThumbX - mLeft) * (getMax() - getMin()) / mTrackLength;
                    // Only the left thumb updates the inherited single-thumb state.
                    mThumbCenterX = leftThumbX;
                    mProgress = leftProgress;

                } else if (isDraggingRight) {
                    rightThumbX = Math.min(mRight, Math.max(x, leftThumbX + thumbGap));
                    // With mLeft 40, track 420, min 18 and max 60, a thumb at 250 gives 18 +
                    // 210·42/420 = 39.
                    rightProgress = getMin() + (rightThumbX - mLeft) * (getMax() - getMin()) / mTrackLength;
                }

                // Fires on every move event, not only when a value changes.
                if(doubleProgressListener != null){
                    doubleProgressListener.onProgressChanged(DoubleBubbleSeekBar.this, leftProgress, rightProgress, true);
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both flags are cleared, so the next gesture must pick a thumb again.
                isDraggingLeft = false;
                isDraggingRight = false;
                break;
        }
        // Every event is consumed and super.onTouchEvent is never called.
        return true;
    }

    /**
     * Neither setter clamps or calls the range listener; callers keep values within min..max with
     * left not above right.
     */
    public void setLeftProgress(float progress){
        leftProgress = progress;
        leftThumbX = mLeft + (leftProgress - getMin()) / (getMax() - getMin()) * mTrackLength;
        mThumbCenterX = leftThumbX;
        mProgress = leftProgress;
        invalidate();
    }

    public void setRightProgress(float progress){
        rightProgress = progress;
        rightThumbX = mLeft + (rightProgress - getMin()) / (getMax() - getMin()) * mTrackLength;
        invalidate();
    }

    public float getLeftProgress() {
        // Returns the value passed through the inherited formatFloat, not the raw field.
        return formatFloat(leftProgress);
    }

    public float getRightProgress() {
        return formatFloat(rightProgress);
    }

    public void setOnDoubleProgressChangeListener(OnDoubleProgressChangeListener listener){
        doubleProgressListener = listener;
    }
}
