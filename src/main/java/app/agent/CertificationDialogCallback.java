/*
 * Confirm handler for a dialog: confirming always opens the certification screen with argument 0,
 * using the context that the publish page exposes.
 */
package app.agent;

import android.app.Dialog;

import com.online.common.utils.DialogUtil;
import com.online.main.activity.MyCertificationActivity;

public final class CertificationDialogCallback implements DialogUtil.SimpleCallback {

    public final PublishPageFragment host;

    public CertificationDialogCallback(PublishPageFragment host) {
        this.host = host;
    }

    /**
     * Both the dialog and the entered content are ignored, so every confirm does the same thing.
     */
    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        MyCertificationActivity.launchWithCertification(0, PublishPageFragment.getCertificationContext(host));
    }
}
