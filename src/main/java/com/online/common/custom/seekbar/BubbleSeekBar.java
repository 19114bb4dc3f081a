/*
 * Draws a track from mMin to mMax, filled from the start side up to a thumb. thumbX and
 * getThumbProgress convert between value and x, mirrored when bsb_rtl is set. The bubble is a
 * separate BubbleView added to the WindowManager as a panel on this view's window. It is added on
 * touch down, moved and given new text on each drag step, and removed on detach. On release, a
 * ValueAnimator runs from the thumb's x to thumbX(mProgress) with ProgressUpdateListener and
 * ProgressFinishListener attached. mLeft, mRight and mTrackLength are only set in onSizeChanged.
 */
package com.online.common.custom.seekbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.online.common.R;
import com.online.common.utils.DpUtil;

import java.math.BigDecimal;

/**
 * A seek bar between min and max with a thumb; while the thumb is dragged a bubble above it shows
 * the value. Attributes are the bsb_* of the BubbleSeekBar styleable.
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public float mMin;
    public float mMax;
    /**
     * Kept within mMin..mMax. The constructor clamps it, and moveThumb sets it only from a thumb
     * clamped to the track.
     */
    public float mProgress;
    /**
     * Chooses the bubble text: one decimal when true, otherwise the rounded integer.
     */
    public boolean isFloatProgress;
    public int mTrackSize;
    public int mSecondTrackSize;
    public int mThumbRadius;
    /**
     * Also sets the track's side insets and part of the measured height, so the enlarged thumb
     * fits at the ends.
     */
    public int mThumbRadiusOnDragging;
    public int mTrackColor;
    public int mSecondTrackColor;
    public int mThumbColor;
    public int mThumbTextSize;
    public int mThumbTextColor;
    public int bubbleColor;
    public int bubbleTextSize;
    public int mBubbleTextColor;
    public int bubbleRadius;
    public long animDuration;
    public boolean alwaysShowBubble;
    public boolean isRtl;

    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float mLeft;
    public float mRight;
    public float mTrackLength;
    public float mThumbCenterX;
    public boolean isTouchDown;
    public boolean isAnimating;
    public boolean allowProgressUpdate = true;
    public boolean isReady;
    public OnProgressChangedListener progressListener;

    public final WindowManager windowManager;
    public final BubbleView bubbleView;
    public final WindowManager.LayoutParams bubbleLayoutParams = new WindowManager.LayoutParams();
    public float bubbleX;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar, defStyleAttr, 0);
        mMin = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f);
        mMax = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f);
        mProgress = a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, mMin);
        isFloatProgress = a.getBoolean(R.styleable.BubbleSeekBar_bsb_is_float_type, false);
        mTrackSize = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_track_size, DpUtil.dp2px(2));
        // The defaults build on each other. The second track is the track plus dp2px(2), the thumb
        // radius is that plus dp2px(2), and the drag radius is twice the thumb radius.
        mSecondTrackSize = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_second_track_size, mTrackSize + DpUtil.dp2px(2));
        mThumbRadius = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_thumb_radius, mSecondTrackSize + DpUtil.dp2px(2));
        mThumbRadiusOnDragging = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_thumb_radius_on_dragging, mThumbRadius * 2);
        mTrackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_track_color, Color.LTGRAY);
        mSecondTrackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_second_track_color, 0xFFFF6262);
        // With no colour attributes, the thumb, its text and the bubble all take the second track
        // colour.
        mThumbColor = a.getColor(R.styleable.BubbleSeekBar_bsb_thumb_color, mSecondTrackColor);
        mThumbTextSize = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_thumb_text_size, DpUtil.dp2px(14));
        mThumbTextColor = a.getColor(R.styleable.BubbleSeekBar_bsb_thumb_text_color, mSecondTrackColor);
        bubbleColor = a.getColor(R.styleable.BubbleSeekBar_bsb_bubble_color, mSecondTrackColor);
        bubbleTextSize = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_bubble_text_size, DpUtil.dp2px(14));
        mBubbleTextColor = a.getColor(R.styleable.BubbleSeekBar_bsb_bubble_text_color, Color.WHITE);
        animDuration = a.getInteger(R.styleable.BubbleSeekBar_bsb_anim_duration, 200);
        alwaysShowBubble = a.getBoolean(R.styleable.BubbleSeekBar_bsb_always_show_bubble, false);
        isRtl = a.getBoolean(R.styleable.BubbleSeekBar_bsb_rtl, false);
        a.recycle();
        // An empty or inverted range becomes one unit wide, so thumbX never divides by zero. Min
        // 10 and max 5 become 10..11, and progress is then clamped into that range.
        if (mMax <= mMin) {
            mMax = mMin + 1;
        }
        mProgress = Math.max(mMin, Math.min(mMax, mProgress));
        bubbleRadius = DpUtil.dp2px(14);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        bubbleView = new BubbleView(this, context);
        bubbleLayoutParams.gravity = Gravity.START | Gravity.TOP;
        bubbleLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        bubbleLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bubbleLayoutParams.format = PixelFormat.TRANSLUCENT;
        // The bubble window takes neither focus nor touches, so the drag keeps going to this view.
        bubbleLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        // A panel type needs the host window's token, which showBubbleNow fills in just before
        // adding.
        bubbleLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
    }

    public float getMin() {
        return mMin;
    }

    public float getMax() {
        return mMax;
    }

    public int getProgress() {
        // Rounds to the nearest integer, so 2.5 gives 3.
        return Math.round(mProgress);
    }

    public float getProgressFloat() {
        return formatFloat(mProgress);
    }

    /**
     * One decimal place.
     */
    public float formatFloat(float value) {
        // Half-up at one decimal on the float's exact value: 2.25 gives 2.3, and 2.24 gives 2.2.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * The value under the thumb's centre.
     */
    public float getThumbProgress() {
        // The fraction is the share of the track left of the thumb, counted from the right in RTL.
        // With min 0, max 100, mLeft 20, length 200 and the thumb at 70, it is 0.25, giving 25, or
        // 75 in RTL. Before layout the length is 0 and the result is mMin.
        float fraction = mTrackLength <= 0 ? 0 : (mThumbCenterX - mLeft) / mTrackLength;
        if (isRtl) {
            fraction = 1 - fraction;
        }
        return mMin + fraction * (mMax - mMin);
    }

    private float thumbX(float progress) {
        // The inverse of getThumbProgress: with those numbers, progress 25 gives 20 + 0.25 × 200 =
        // 70.
        float fraction = (progress - mMin) / (mMax - mMin);
        return isRtl ? mRight - fraction * mTrackLength : mLeft + fraction * mTrackLength;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the drag-thumb diameter plus padding, thumb text size and dp2px(24). The
        // width comes only from the spec and the suggested minimum, so wrap_content yields that
        // minimum.
        int height = mThumbRadiusOnDragging * 2 + getPaddingTop() + getPaddingBottom() + mThumbTextSize + DpUtil.dp2px(24);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mLeft = getPaddingLeft() + mThumbRadiusOnDragging;
        mRight = w - getPaddingRight() - mThumbRadiusOnDragging;
        // max(1, …) keeps the length positive in a view narrower than two drag radii.
        mTrackLength = Math.max(1, mRight - mLeft);
        mThumbCenterX = thumbX(mProgress);
        if (alwaysShowBubble && !isReady) {
            // Posted rather than run now, so it runs after the current layout pass.
            post(new ReadyRunnable(this));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track runs at the thumb centre's height, one drag radius below the top padding, so
        // the larger thumb is not clipped above.
        float y = getPaddingTop() + mThumbRadiusOnDragging;
        mPaint.setColor(mTrackColor);
        mPaint.setStrokeWidth(mTrackSize);
        canvas.drawLine(mLeft, y, mRight, y, mPaint);
        mPaint.setColor(mSecondTrackColor);
        mPaint.setStrokeWidth(mSecondTrackSize);
        canvas.drawLine(isRtl ? mRight : mLeft, y, mThumbCenterX, y, mPaint);
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(mThumbCenterX, y, isTouchDown ? mThumbRadiusOnDragging : mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb jumps straight to the finger, so a tap anywhere on the track selects
                // that point and opens the bubble.
                isTouchDown = true;
                moveThumb(event.getX());
                showBubbleNow();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves count only after a down on this view.
                if (isTouchDown) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouchDown = false;
                // settle on the value under the thumb, updating and then finishing as an animation
                ValueAnimator animator = ValueAnimator.ofFloat(mThumbCenterX, thumbX(mProgress));
                animator.setDuration(animDuration);
                animator.addUpdateListener(new ProgressUpdateListener(this));
                animator.addListener(new ProgressFinishListener(this));
                isAnimating = true;
                animator.start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        // x is clamped to the track first, so the derived progress never leaves the range.
        mThumbCenterX = Math.max(mLeft, Math.min(mRight, x));
        mProgress = getThumbProgress();
        // The bubble is updated only while it is in the window manager, which is when its parent
        // is set.
        if (bubbleView.getParent() != null) {
            bubbleX = getBubbleOffsetX();
            // Adding 0.5 before the int cast rounds a non-negative x: 120.6 becomes 121.
            bubbleLayoutParams.x = (int) (bubbleX + 0.5f);
            bubbleView.bubbleText = isFloatProgress ? String.valueOf(getProgressFloat()) : String.valueOf(getProgress());
            bubbleView.invalidate();
            windowManager.updateViewLayout(bubbleView, bubbleLayoutParams);
        }
        invalidate();
        if (progressListener != null) {
            progressListener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
        }
    }

    /**
     * x on screen of the bubble's left edge, centred over the thumb.
     */
    public float getBubbleOffsetX() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The thumb's screen x minus 1.5 bubble radii: with bubbleRadius 42 px and the thumb at
        // screen x 300, this gives 237.
        return location[0] + mThumbCenterX - bubbleRadius * 1.5f;
    }

    public void showBubbleNow() {
        // Does nothing if the bubble is already shown or the view has no window token yet, since
        // the panel type needs one.
        if (bubbleView.getParent() != null || windowManager == null || getWindowToken() == null) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        bubbleX = getBubbleOffsetX();
        bubbleLayoutParams.x = (int) (bubbleX + 0.5f);
        // Placed three bubble radii above the view's top edge on screen.
        bubbleLayoutParams.y = location[1] - bubbleRadius * 3;
        bubbleLayoutParams.token = getWindowToken();
        bubbleView.bubbleText = isFloatProgress ? String.valueOf(getProgressFloat()) : String.valueOf(getProgress());
        bubbleView.setAlpha(1f);
        // addView can throw if the window is going away. The error is logged and the bubble stays
        // hidden.
        try {
            windowManager.addView(bubbleView, bubbleLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideBubble() {
        removeBubbleView();
    }

    public void removeBubbleView() {
        if (bubbleView.getParent() != null) {
            // removeViewImmediate takes the bubble out at once, so a later showBubbleNow sees no
            // parent and can add it again.
            windowManager.removeViewImmediate(bubbleView);
        }
    }

    /**
     * Puts the thumb back on the current value.
     */
    public void onProgressReset() {
        // Recomputes the thumb from mProgress, for example after mProgress or the size has
        // changed.
        mThumbCenterX = thumbX(mProgress);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed first, so the bubble window doesn't outlive the window token it was added with.
        removeBubbleView();
        super.onDetachedFromWindow();
    }
}
