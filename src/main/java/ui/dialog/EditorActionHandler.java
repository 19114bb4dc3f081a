/*
 * Sends the dialog's comment when the keyboard's Send action fires and returns true to consume it.
 * Any other action returns false, so default handling still runs.
 */
package ui.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.online.main.dialog.DynamicInputDialogFragment;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
  public final DynamicInputDialogFragment usb;

  public EditorActionHandler(DynamicInputDialogFragment usb) {
    this.usb = usb;
  }

  @Override
  public final boolean onEditorAction(
      TextView v,
      int actionId,
      KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      this.usb.sendComment();
      return true;
    } else {
      return false;
    }
  }
}
