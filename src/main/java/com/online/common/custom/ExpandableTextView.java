/*
 * Shows a text that collapses to maxCollapsedLines lines with a toggle to expand it. setText sets
 * relayout, so the next onMeasure measures the full text once, records its height, then applies
 * the line limit and shows the toggle only if the text is longer. onClick animates the height
 * between the stored collapsedHeight and the full height, with the animating flag blocking clicks
 * until ExpandAnimationListener ends the run. The toggle's look follows `collapsed` through a
 * ToggleBinder chosen from the attributes.
 */
package com.online.common.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.online.common.R;

/**
 * A text that shows at most maxCollapsedLines lines with a toggle to expand it to the full text
 * and back, animated. The text view and the toggle are children given by expandableTextId and
 * expandCollapseToggleId (else the first and second child).
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public TextView mTv;
    public View mToggleView;
    public ToggleBinder toggleBinder;
    public OnExpandStateChangeListener onExpandStateChangeListener;
    /**
     * Starts collapsed; onClick flips it before each animation.
     */
    public boolean collapsed = true;
    public boolean animating;
    /**
     * Set by setText; onMeasure does the two-pass measurement only when this is true and then
     * clears it.
     */
    public boolean relayout;
    public int maxCollapsedLines;
    public int animationDuration;
    public float animAlphaStart;
    public int marginBetweenTxtAndBottom;
    /**
     * The whole view's height in the collapsed state, toggle included, recorded in onMeasure.
     */
    public int collapsedHeight;
    /**
     * The measured height of the text view with no line limit.
     */
    public int textHeightWithMaxLines;
    private final int mTextId;
    private final int mToggleId;
    private final boolean mToggleOnTextClick;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 8);
        animationDuration = a.getInt(R.styleable.ExpandableTextView_animDuration, 300);
        animAlphaStart = a.getFloat(R.styleable.ExpandableTextView_animAlphaStart, 0.7f);
        mTextId = a.getResourceId(R.styleable.ExpandableTextView_expandableTextId, 0);
        mToggleId = a.getResourceId(R.styleable.ExpandableTextView_expandCollapseToggleId, 0);
        mToggleOnTextClick = a.getBoolean(R.styleable.ExpandableTextView_expandToggleOnTextClick, true);
        // Type 1 reads the indicator attributes as strings for a text toggle; any other value
        // reads the same attributes as drawables.
        if (a.getInt(R.styleable.ExpandableTextView_expandToggleType, 0) == 1) {
            toggleBinder = new TextToggle(a.getString(R.styleable.ExpandableTextView_collapseIndicator),
                    a.getString(R.styleable.ExpandableTextView_expandIndicator));
        } else {
            Drawable collapse = a.getDrawable(R.styleable.ExpandableTextView_collapseIndicator);
            Drawable expand = a.getDrawable(R.styleable.ExpandableTextView_expandIndicator);
            toggleBinder = new ImageDrawableToggle(collapse, expand);
        }
        a.recycle();
    }

    public static void applyAlphaToView(View view, float alpha) {
        view.setAlpha(alpha);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Without the id attributes, the first child must be the TextView and the second is the
        // toggle; otherwise the cast fails at inflation.
        mTv = mTextId != 0 ? findViewById(mTextId) : (TextView) getChildAt(0);
        mToggleView = mToggleId != 0 ? findViewById(mToggleId) : getChildAt(1);
        if (mToggleOnTextClick) {
            mTv.setOnClickListener(this);
        }
        if (mToggleView != null) {
            mToggleView.setOnClickListener(this);
            // If the toggle view is not the kind the binder expects, the binder is dropped.
            // Expanding still works, but the indicator no longer changes.
            try {
                toggleBinder.bindView(mToggleView);
                toggleBinder.setSelected(collapsed);
            } catch (ClassCastException e) {
                toggleBinder = null;
            }
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        onExpandStateChangeListener = listener;
    }

    public void setText(CharSequence text) {
        relayout = true;
        mTv.setText(text);
        // Empty or null text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        clearAnimation();
        // Resets a height the animation may have fixed; this needs layout params, so call setText
        // only after the view has them.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while an animation runs, or while the toggle is hidden because the
        // text fits.
        if (mToggleView == null || mToggleView.getVisibility() != VISIBLE || animating) {
            return;
        }
        collapsed = !collapsed;
        if (toggleBinder != null) {
            toggleBinder.setSelected(collapsed);
        }
        animating = true;
        int start = getHeight();
        // Expanding adds the hidden part of the text: with view 200, text view 160 and full text
        // 400, the target is 200 + 400 − 160 = 440. Collapsing returns to collapsedHeight.
        int end = collapsed ? collapsedHeight : getHeight() + textHeightWithMaxLines - mTv.getHeight();
        ExpandAnimation animation = new ExpandAnimation(this, this, start, end);
        animation.setFillAfter(true);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        if (mToggleView != null) {
            // The toggle is hidden before the unlimited pass so its height is not mixed into the
            // full-text measure.
            mToggleView.setVisibility(GONE);
        }
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the text fits in maxCollapsedLines, the view keeps this measure and the toggle stays
        // GONE.
        if (mTv.getLineCount() <= maxCollapsedLines) {
            return;
        }
        textHeightWithMaxLines = mTv.getMeasuredHeight();
        if (collapsed) {
            mTv.setMaxLines(maxCollapsedLines);
        }
        if (mToggleView != null) {
            mToggleView.setVisibility(VISIBLE);
        }
        // Measured again with the line limit and the visible toggle, so the view's measured height
        // is its collapsed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            // The calculator runs after layout, when the text view's final height is known;
            // collapsedHeight takes the view height from this pass.
            mTv.post(new ExpandHeightCalculator(this));
            collapsedHeight = getMeasuredHeight();
        }
    }
}
