/*
 * Reserves a gap to the right of and below every item and, in onDraw, fills those gaps with the
 * paint color. Sizes are converted from dp once at construction.
 */
package com.online.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.utils.DpUtil;

/**
 * Gaps between list/grid items: dividerWidth (dp) to the right of each item and dividerHeight
 * (dp) below it, filled with color unless only the offsets are wanted.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int mWidth;
    private final int mHeight;
    private final Paint mPaint = new Paint();
    private boolean mOnlySetItemOffsetsButNoDraw;

    public ItemDecoration(Context context, int color, float dividerWidth, float dividerHeight) {
        // Converted to pixels once, so later display changes do not resize the gaps.
        mWidth = DpUtil.dp2pxByF(dividerWidth);
        mHeight = DpUtil.dp2pxByF(dividerHeight);
        mPaint.setColor(color);
    }

    public void setOnlySetItemOffsetsButNoDraw(boolean onlySetItemOffsetsButNoDraw) {
        mOnlySetItemOffsetsButNoDraw = onlySetItemOffsetsButNoDraw;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item, the last row and column included, gets a right and a bottom offset.
        outRect.set(0, 0, mWidth, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A color of 0 is fully transparent, so drawing is skipped as it is when only offsets are
        // wanted.
        if (mOnlySetItemOffsetsButNoDraw || mPaint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down by mHeight as well, so the corner where the two gaps meet
            // is filled too. With right 100 and width 10, it spans x 100 to 110.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mWidth, child.getBottom() + mHeight, mPaint);
            // The bottom strip spans just the item's width; the corner is already covered by the
            // right strip.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
        }
    }
}
