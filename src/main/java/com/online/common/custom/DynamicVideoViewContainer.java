/*
 * Wraps one feed video entry so that a single VideoPlayView can be moved between rows. The view is
 * detached from wherever it is and attached here full size. getLocation lets a caller compare rows
 * by screen position when choosing the one that should play.
 */
package com.online.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.online.common.bean.DynamicBean;

/**
 * The frame of a video entry in the feed; the list's one VideoPlayView moves into the frame that
 * should play.
 */
public class DynamicVideoViewContainer extends FrameLayout {

    private DynamicBean mDynamicBean;
    /**
     * The same array is refilled and returned by each getLocation call, so a caller that keeps a
     * result must copy it.
     */
    private final int[] mLocation = new int[2];

    public DynamicVideoViewContainer(Context context) {
        super(context);
    }

    public DynamicVideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDynamicBean(DynamicBean bean) {
        mDynamicBean = bean;
    }

    public DynamicBean getDynamicBean() {
        return mDynamicBean;
    }

    /**
     * Position on screen: [x, y].
     */
    public int[] getLocation() {
        getLocationOnScreen(mLocation);
        return mLocation;
    }

    /**
     * Checks the direct children only, so a player nested deeper is not found.
     */
    public boolean hasPlayView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof VideoPlayView) {
                return true;
            }
        }
        return false;
    }

    public void addPlayView(VideoPlayView playView) {
        // A View can have only one parent and addView throws if it already has one, so the player
        // is detached first.
        ViewGroup parent = (ViewGroup) playView.getParent();
        if (parent != null) {
            parent.removeView(playView);
        }
        addView(playView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
