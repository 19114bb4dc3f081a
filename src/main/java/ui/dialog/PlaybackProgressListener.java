/*
 * Drives a loading spinner from player state and installs the controller visibility handler once
 * playback is ready.
 */
package ui.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.common.Player;

import com.online.main.dialog.DynamaicVideoDialogFragment;

public final class PlaybackProgressListener implements Player.Listener {
  public final DynamaicVideoDialogFragment usb;
  public final ProgressBar progressBar;

  public PlaybackProgressListener(DynamaicVideoDialogFragment usb, ProgressBar progressBar) {
    this.usb = usb;
    this.progressBar = progressBar;
  }

  @Override
  public final void onPlaybackStateChanged(int state) {
    ProgressBar pushToOSS11 = this.progressBar;
    // State 2 is Player.STATE_BUFFERING and 3 is STATE_READY; any other state leaves the spinner
    // as it is.
    if (state == 2) {
      pushToOSS11.setVisibility(View.VISIBLE);
    } else {
      if (state == 3) {
        // The handler is set again on every transition to ready, replacing the previous one.
        DynamaicVideoDialogFragment.getPlayerView(usb).setControllerVisibilityListener(new ControllerVisibilityHandler(this));
        pushToOSS11.setVisibility(View.GONE);
      }
    }
  }
}
