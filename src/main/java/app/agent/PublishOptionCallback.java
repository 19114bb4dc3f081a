/*
 * Routes a choice from a string-array dialog by the item's tag, which is compared against string
 * resource ids. Plain text opens the publish screen with an empty payload, the photo and album
 * options call the host's camera or picker, and any other tag falls through to publishOther.
 */
package app.agent;

import com.online.common.AppResources;
import com.online.common.utils.DialogUtil;
import com.online.main.activity.DynamicPublishActivity;

public final class PublishOptionCallback implements DialogUtil.StringArrayDialogCallback {

    public final PublishPageFragment host;

    public PublishOptionCallback(PublishPageFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(String text, int tag) {
        if (tag == AppResources.string.plain_text) {
            DynamicPublishActivity.forward(PublishPageFragment.getTextPublishContext(host), "");
        } else if (tag == AppResources.string.take_photo) {
            host.takePhoto();
        } else if (tag == AppResources.string.from_album) {
            host.chooseFromAlbum();
        } else {
            host.publishOther();
        }
    }
}
