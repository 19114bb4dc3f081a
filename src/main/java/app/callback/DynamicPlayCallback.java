/*
 * Accepts the large-play toggle from a VideoPlayView for DynamicDetailsActivity without acting on
 * it, so switching size changes nothing here.
 */
package app.callback;

import com.online.common.custom.VideoPlayView;
import com.online.main.activity.DynamicDetailsActivity;

public final class DynamicPlayCallback implements VideoPlayView.LargePlayCallback {

    public final DynamicDetailsActivity activity;

    public DynamicPlayCallback(DynamicDetailsActivity a) {
        activity = a;
    }

    @Override
    public void largePlay(boolean isLarge) {
    }
}
