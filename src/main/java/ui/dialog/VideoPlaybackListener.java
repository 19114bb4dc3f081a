/*
 * Hides the video dialog's cover image with a fade once the player reports it is ready.
 */
package ui.dialog;

import android.view.View;

import androidx.media3.common.Player;

import com.online.main.dialog.DynamaicVideoDialogFragment;

public final class VideoPlaybackListener implements Player.Listener {
  public final DynamaicVideoDialogFragment usb;

  public VideoPlaybackListener(DynamaicVideoDialogFragment usb) {
    this.usb = usb;
  }

  @Override
  public final void onPlaybackStateChanged(int state) {
    // Fade out the cover once the player is ready
    if (state == 3) {
      DynamaicVideoDialogFragment fragment = usb;
      // Only a visible cover is animated. The 300 ms fade to transparent ends by setting the cover
      // GONE, so it no longer takes layout space or receives touches.
      if (DynamaicVideoDialogFragment.getCoverImage(fragment).getVisibility() == View.VISIBLE) {
        DynamaicVideoDialogFragment.getCoverImage(fragment).animate().alpha(0f).setDuration(300).withEndAction(() -> DynamaicVideoDialogFragment.getCoverImage(fragment).setVisibility(View.GONE)).start();
      }
    }
  }
}
