/*
 * Handles a tap on a campaign dialog: a non-empty url is parsed and opened as a link, and in both
 * cases DailyPopupView.requestPopup is called with the holder's popups and index + 1.
 */
package app.agent;

import android.net.Uri;

import app.link.LinkOpener;

import com.online.common.utils.DialogUtil;

public final class CampaignDialogCallback implements DialogUtil.ShowCampaignDialogCallback {

    public final DailyPopupCallback dialogHolder;

    public CampaignDialogCallback(DailyPopupCallback dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick(String url) {
        boolean isEmpty = url.isEmpty();
        DailyPopupCallback holder = this.dialogHolder;
        if (!isEmpty) {
            Uri uri = Uri.parse(url);
            LinkOpener.openLink(DailyPopupView.dailyContext(holder.owner), uri);
        }
        // An empty url skips the link but still moves on to index + 1.
        DailyPopupView.requestPopup(holder.owner, holder.popups, holder.index + 1);
    }
}
