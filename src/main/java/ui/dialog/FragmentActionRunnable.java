/*
 * Runs one of the input dialog's static keyboard or state actions, chosen by the integer given at
 * construction, so the choice can be posted to run later.
 */
package ui.dialog;

import com.online.main.dialog.DynamicInputDialogFragment;

public final class FragmentActionRunnable implements Runnable {
  public final int scaleType;
  public final DynamicInputDialogFragment usb;

  public FragmentActionRunnable(DynamicInputDialogFragment usb, int scaleType) {
    this.scaleType = scaleType;
    this.usb = usb;
  }

  @Override
  public final void run() {
    // Codes 0 and 3 show the keyboard, 2 hides it, and 1 or any other value refreshes state.
    switch (scaleType) {
      case 0:
        DynamicInputDialogFragment.showKeyboard(usb);
        break;

      case 1:
        DynamicInputDialogFragment.refreshState(usb);
        break;

      case 2:
        DynamicInputDialogFragment.hideKeyboard(usb);
        break;

      case 3:
        DynamicInputDialogFragment.showKeyboard(usb);
        break;

      default:
        DynamicInputDialogFragment.refreshState(usb);
    }
  }
}
