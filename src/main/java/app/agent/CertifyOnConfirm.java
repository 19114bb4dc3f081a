/*
 * Confirm handler for a dialog shown from FemaleInfoPanel: a confirm click opens
 * MyCertificationActivity through launchWithCertification with argument 1 and the panel's view
 * context, ignoring the dialog and content arguments.
 */
package app.agent;

import android.app.Dialog;

import com.online.common.utils.DialogUtil;
import com.online.main.activity.MyCertificationActivity;

public final class CertifyOnConfirm implements DialogUtil.SimpleCallback{

    public final FemaleInfoPanel page;

    public CertifyOnConfirm(FemaleInfoPanel panel) {
        this.page = panel;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        //去认证
        MyCertificationActivity.launchWithCertification(1, FemaleInfoPanel.getViewContext(page));
    }
}
