/*
 * Shows or hides the video dialog's title layout as the player controller appears and disappears.
 * It reads and updates per-fragment flags through static accessors on the fragment held by the
 * wrapped PlaybackProgressListener.
 */
package ui.dialog;

import android.view.View;

import androidx.media3.ui.PlayerView;

import com.online.main.dialog.DynamaicVideoDialogFragment;

public final class ControllerVisibilityHandler implements PlayerView.ControllerVisibilityListener {
  public final PlaybackProgressListener usb;

  public ControllerVisibilityHandler(PlaybackProgressListener usb) {
    this.usb = usb;
  }

  @Override
  public final void onVisibilityChanged(int visibility) {
    PlaybackProgressListener saveBrain11 = this.usb;
    if (visibility == View.VISIBLE) {
      // Once tracking is on, the title follows the controller. Before that, the first visible
      // event hides the title and marks it shown, and the second visible event turns tracking on
      // and shows it.
      if (DynamaicVideoDialogFragment.isTitleTrackingEnabled(saveBrain11.usb)) {
        if (DynamaicVideoDialogFragment.getVideoTitleLayout(saveBrain11.usb) != null) {
          DynamaicVideoDialogFragment.getVideoTitleLayout(saveBrain11.usb).setVisibility(View.VISIBLE);
        }
      } else if (!DynamaicVideoDialogFragment.isShownOnce(saveBrain11.usb)) {
        DynamaicVideoDialogFragment.markShownOnce(saveBrain11.usb);
        if (DynamaicVideoDialogFragment.getVideoTitleLayout(saveBrain11.usb) != null) {
          DynamaicVideoDialogFragment.getVideoTitleLayout(saveBrain11.usb).setVisibility(View.GONE);
        }
      } else {
        DynamaicVideoDialogFragment.enableTitleTracking(saveBrain11.usb);
        if (DynamaicVideoDialogFragment.getVideoTitleLayout(saveBrain11.usb) != null) {
          DynamaicVideoDialogFragment.getVideoTitleLayout(saveBrain11.usb).setVisibility(View.VISIBLE);
        }
      }
    } else if (DynamaicVideoDialogFragment.isTitleTrackingEnabled(saveBrain11.usb)) {
      if (DynamaicVideoDialogFragment.getVideoTitleLayout(saveBrain11.usb) != null) {
        DynamaicVideoDialogFragment.getVideoTitleLayout(saveBrain11.usb).setVisibility(View.GONE);
      }
    }
  }
}
