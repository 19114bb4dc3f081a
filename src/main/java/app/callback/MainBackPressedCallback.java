/*
 * Requires two back presses within 2000 ms to finish the main screen, keeping the time of the last
 * press on MainActivity.
 */
package app.callback;

import androidx.activity.OnBackPressedCallback;

import com.online.common.AppResources;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.MainActivity;

/**
 * 主页连按两次返回键退出。
 */
public final class MainBackPressedCallback extends OnBackPressedCallback {

    public final MainActivity activity;

    public MainBackPressedCallback(MainActivity ta) {
        // Passing true makes the callback handle back presses from the start.
        super(true);
        activity = ta;
    }

    @Override
    public void handleOnBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A second press 1500 ms later finishes the activity; one 2500 ms later toasts again and
        // restarts the window.
        if (currentTime - activity.lastBackPressTime > 2000) {
            activity.lastBackPressTime = currentTime;
            ToastUtil.show(AppResources.string.main_click_next_exit);
        } else {
            activity.finish();
        }
    }

}
