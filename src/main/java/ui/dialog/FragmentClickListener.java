/*
 * Sends a click on the video dialog to delete when built with code 0, and to close for any other
 * code, passing the clicked view along.
 */
package ui.dialog;

import android.view.View;

import com.online.main.dialog.DynamaicVideoDialogFragment;

public final class FragmentClickListener implements View.OnClickListener {
  public final int scaleType;
  public final DynamaicVideoDialogFragment usb;

  public FragmentClickListener(DynamaicVideoDialogFragment usb, int scaleType) {
    this.scaleType = scaleType;
    this.usb = usb;
  }

  @Override
  public final void onClick(View view) {
    switch (scaleType) {
      case 0:
        DynamaicVideoDialogFragment.performDelete(usb, view);
        break;

      default:
        DynamaicVideoDialogFragment.performClose(usb, view);
    }
  }
}
