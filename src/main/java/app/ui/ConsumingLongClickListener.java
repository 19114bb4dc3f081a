/*
 * Returns true for every long click, marking the event as consumed.
 */
package app.ui;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {


    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
