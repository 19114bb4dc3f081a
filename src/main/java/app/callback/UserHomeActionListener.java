/*
 * Routes user home list events to AllUserHomeActivity, so one object can be registered for all
 * three listener interfaces. A selected string goes to previewPhoto, a selected back-wall item
 * goes to showVideo, and the generic action does nothing.
 */
package app.callback;

import com.online.main.activity.AllUserHomeActivity;
import com.online.main.bean.BackWallItem;
import com.online.main.adapter.OnActionListener;
import com.online.main.adapter.OnStringSelectListener;
import com.online.main.adapter.OnBackWallSelectListener;

/**
 * 资料页列表动作分发。
 */
public final class UserHomeActionListener implements OnActionListener, OnStringSelectListener, OnBackWallSelectListener {
    public final AllUserHomeActivity activity;

    public UserHomeActionListener(AllUserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onStringSelected(String item) {
        AllUserHomeActivity.previewPhoto(activity, item);
    }

    @Override
    public void onBackWallSelected(BackWallItem item) {
        AllUserHomeActivity.showVideo(activity, item);
    }
}
