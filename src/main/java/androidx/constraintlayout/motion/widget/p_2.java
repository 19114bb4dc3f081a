package androidx.constraintlayout.motion.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a multi-line text box scroll its own text inside a scrolling page (kind 2, the post
 * editor): while the finger is down on a box that can scroll, the parents are asked not to take
 * the gesture.
 */
public final class p_2 implements View.OnTouchListener {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
