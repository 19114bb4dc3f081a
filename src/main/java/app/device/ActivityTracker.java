/*
 * Ties a WindowController to one tracked activity. When that activity pauses, the controller is
 * dismissed. When it is destroyed, the controller is also dismissed, the tracker unregisters
 * itself and it forgets the activity. An identity check ignores callbacks from any other activity.
 */
package app.device;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public Activity activity;
    public WindowController listener;
    public Application application;

    public final void unregister() {
        // The listener is cleared before the null check, so it is dropped even when no activity is
        // tracked.
        this.listener = null;
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        // From API 29 the callbacks are removed from the activity itself; on older releases they
        // are removed from its Application.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.activity != activity) {
            return;
        }
        WindowController controller = this.listener;
        if (controller != null) {
            controller.dismiss();
        }
        // unregister needs the activity reference, so the field is cleared only after it returns.
        this.unregister();
        this.activity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (this.activity != activity) {
            return;
        }

        WindowController controller = this.listener;
        if (controller == null) {
            return;
        }
        controller.dismiss();
        return;
    }
    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}
}
