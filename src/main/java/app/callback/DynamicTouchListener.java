/*
 * Passes touch events on a content view of the dynamic details screen, together with a fixed tag,
 * to that activity's handler.
 */
package app.callback;

import android.view.MotionEvent;
import android.view.View;

import com.online.main.activity.DynamicDetailsActivity;

public final class DynamicTouchListener implements View.OnTouchListener {
    public final DynamicDetailsActivity activity;
    public final String tag;
    public DynamicTouchListener(DynamicDetailsActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DynamicDetailsActivity.onContentTouch(activity, tag, event);
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
