/*
 * Handles a tap on a withdraw dialog by calling DailyPopupView.requestPopup with the holder's
 * owner, its popups and index + 1, and does nothing else.
 */
package app.agent;

import com.online.common.utils.DialogUtil;

public final class WithdrawDialogCallback implements DialogUtil.ShowDialogCallback {

    public final DailyPopupCallback dialogHolder;

    public WithdrawDialogCallback(DailyPopupCallback dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick() {
        DailyPopupCallback holder = this.dialogHolder;
        DailyPopupView.requestPopup(holder.owner, holder.popups, holder.index + 1);
    }
}
