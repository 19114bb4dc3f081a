/*
 * On any item choice, resets the publish activity's state and dismisses the dialog; the chosen
 * string and index are ignored.
 */
package ui.dialog;

import com.online.common.utils.DialogUtil;
import com.online.main.activity.DynamicPublishActivity;
import com.online.main.dialog.VideoDialogFragment;

public final class PublishItemClickCallback implements DialogUtil.StringArrayDialogCallback {
  public final VideoDialogFragment usb;

  public PublishItemClickCallback(VideoDialogFragment usb) {
    this.usb = usb;
  }

  @Override
  public final void onItemClick(String s, int i) {
    // The fragment's context must be a DynamicPublishActivity, or the cast that follows throws.
    VideoDialogFragment outState = this.usb;
    ((DynamicPublishActivity)outState.mContext).resetPublishState();
    outState.dismiss();
  }
}
