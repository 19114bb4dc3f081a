/*
 * Hosts a PublishVoiceView in a dialog that can be cancelled but not by touching outside, spans
 * the full width and animates in at the bottom of the screen.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.online.common.AppResources;
import com.online.main.custom.PublishVoiceView;

public final class PublishVoiceDialog extends Dialog {
  public PublishVoiceDialog(Context context, PublishVoiceView view) {
    super(context, AppResources.style.VoiceDialogStyle);
    // Detaching the view from any earlier parent lets the same view be reused, because
    // setContentView fails on a view that already has a parent.
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    this.setContentView(view);
    this.setCanceledOnTouchOutside(false);
    this.setCancelable(true);
    Window bottom = this.getWindow();
    if (bottom != null) {
      bottom.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      bottom.setGravity(Gravity.BOTTOM);
      bottom.setWindowAnimations(AppResources.style.DialogBottomAnim);
    }
  }
}
