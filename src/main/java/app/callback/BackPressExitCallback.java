/*
 * Turns the back gesture on the female main screen into press-twice-to-exit, timing each press
 * against the activity's lastBackTime field, which this callback both reads and updates.
 */
package app.callback;

import androidx.activity.OnBackPressedCallback;

import com.online.common.AppResources;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.FemaleMainActivity;

public final class BackPressExitCallback extends OnBackPressedCallback {

  public final FemaleMainActivity activity;

  public BackPressExitCallback(FemaleMainActivity femaleMainActivity) {
    super(true);
    this.activity = femaleMainActivity;
  }

  @Override
  public void handleOnBackPressed() {
    long currentTimeMillis = System.currentTimeMillis();
    FemaleMainActivity femaleMainActivity = this.activity;
    // Example: with lastBackTime at 10000 ms, a press at 11500 gives 1500, so the activity
    // finishes; a press at 12500 gives 2500, so it only re-arms and shows the hint.
    if (currentTimeMillis - femaleMainActivity.lastBackTime > 2000) {
      femaleMainActivity.lastBackTime = currentTimeMillis;
      ToastUtil.show(AppResources.string.main_click_next_exit);
      return;
    }
    femaleMainActivity.finish();
  }
}
