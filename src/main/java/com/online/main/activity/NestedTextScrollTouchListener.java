/*
 * Keeps a multi-line text box from losing its drag to the scrolling page around it: while the box
 * can scroll, its parent is told not to intercept the touch.
 */
package com.online.main.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a multi-line text box scroll its own text inside a scrolling page (kind 2, the post
 * editor): while the finger is down on a box that can scroll, the parents are asked not to take
 * the gesture.
 */
public final class NestedTextScrollTouchListener implements View.OnTouchListener {
    public final int kind;

    public NestedTextScrollTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A box whose text fits, and so cannot scroll either way, leaves the gesture to the page.
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // On UP or CANCEL the request is lifted, so the next gesture starts with the parent
            // free to intercept.
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the view's own handling, which is what scrolls the
        // text.
        return false;
    }
}
