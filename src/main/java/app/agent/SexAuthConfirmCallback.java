/*
 * Confirm handler for the certification dialog shown by CountDownCallback on code 2001: opens
 * MyCertificationActivity via launchWithCertification with argument 0 and the panel's current
 * context.
 */
package app.agent;

import android.app.Dialog;

import com.online.common.utils.DialogUtil;
import com.online.main.activity.MyCertificationActivity;

public final class SexAuthConfirmCallback implements DialogUtil.SimpleCallback{

    public final CountDownCallback owner;

    public SexAuthConfirmCallback(CountDownCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        MyCertificationActivity.launchWithCertification(0, FemaleInfoPanel.getCurrentContext(owner.page));
    }
}
