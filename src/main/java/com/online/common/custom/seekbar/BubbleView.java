/*
 * Draws the floating bubble that shows a seek bar's value: a circle of the owning bar's
 * bubbleRadius on a pointed tail, with bubbleText centred in the circle. onMeasure sizes the view
 * and fills bubbleRect, and onDraw reuses that rect, so drawing depends on measurement having run
 * first. The radius, colours and text size are read from the owning bar on every draw.
 */
package com.online.common.custom.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.online.common.utils.DpUtil;

public final class BubbleView extends View {
    /**
     * Text drawn in the circle; callers assign it directly and must invalidate the view for the
     * change to show.
     */
    public String bubbleText = "";
    public final Paint paint;
    public final Path bubblePath;
    public final RectF bubbleRect;
    public final Rect textBounds;
    public final BubbleSeekBar seekBar;


    public BubbleView(BubbleSeekBar BubbleSeekBar, Context context) {
        super(context, null, 0);
        this.seekBar = BubbleSeekBar;
        paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setTextAlign(Paint.Align.CENTER);
        bubblePath = new Path();
        bubbleRect = new RectF();
        textBounds = new Rect();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.bubblePath.reset();
        float centerX = (float)this.getMeasuredWidth() / 2.0F;
        // The tail tip sits a third of a radius above the bottom edge; radius 30 gives a 90 px
        // tall view and a tip at y = 80.
        float tipY = (float)this.getMeasuredHeight() - (float)this.seekBar.bubbleRadius / 3.0F;
        this.bubblePath.moveTo(centerX, tipY);
        // The left shoulder is the circle point at 150 degrees: x = centre - cos30·r, y = r + r/2,
        // which is shoulderY.
        float x = (float)((double)((float)this.getMeasuredWidth() / 2.0F) - Math.sqrt((double)3.0F) / (double)2.0F * (double)this.seekBar.bubbleRadius);
        float shoulderY = (float)this.seekBar.bubbleRadius * 1.5F;
        // The control point lies 2dp outside and above the shoulder, so the tail's side bows
        // slightly outward.
        this.bubblePath.quadTo(x - DpUtil.dp2px(2), shoulderY - DpUtil.dp2px(2), x, shoulderY);
        // Sweeping 240 degrees clockwise from 150 goes over the top of the circle to 30 degrees,
        // ending at the right shoulder computed next.
        this.bubblePath.arcTo(this.bubbleRect, 150.0F, 240.0F);
        x = (float)((double)((float)this.getMeasuredWidth() / 2.0F) + Math.sqrt((double)3.0F) / (double)2.0F * (double)this.seekBar.bubbleRadius);
        this.bubblePath.quadTo(x + DpUtil.dp2px(2), shoulderY - DpUtil.dp2px(2), centerX, tipY);
        this.bubblePath.close();
        this.paint.setColor(this.seekBar.bubbleColor);
        canvas.drawPath(this.bubblePath, this.paint);
        this.paint.setTextSize(this.seekBar.bubbleTextSize);
        this.paint.setColor(this.seekBar.mBubbleTextColor);
        Paint textPaint = this.paint;
        String text = this.bubbleText;
        textPaint.getTextBounds(text, 0, this.bubbleText.length(), this.textBounds);
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        // The baseline centres the ascent-to-descent box on the circle centre at y = radius;
        // ascent -20 and descent 5 give radius + 12.5 - 5.
        float textY = (float)this.seekBar.bubbleRadius + (fontMetrics.descent - fontMetrics.ascent) / 2.0F - fontMetrics.descent;
        float textX = (float)this.getMeasuredWidth() / 2.0F;
        canvas.drawText(this.bubbleText, textX, textY, this.paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The incoming specs are overridden; the view is always three radii square.
        this.setMeasuredDimension(this.seekBar.bubbleRadius * 3, this.seekBar.bubbleRadius * 3);
        RectF rect = this.bubbleRect;
        float halfWidth = (float)this.getMeasuredWidth() / 2.0F;
        BubbleSeekBar bar = this.seekBar;
        float left = halfWidth - (float)bar.bubbleRadius;
        float centerX = (float)this.getMeasuredWidth() / 2.0F;
        bar = this.seekBar;
        // The circle occupies the top two radii, centred horizontally; radius 30 gives (15, 0, 75,
        // 60).
        rect.set(left, 0.0F, centerX + (float)bar.bubbleRadius, (float)bar.bubbleRadius * 2.0F);
    }


}
