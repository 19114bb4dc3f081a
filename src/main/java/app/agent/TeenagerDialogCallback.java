/*
 * On confirmation, sets the "teenagerShow" preference to true and then starts KeepAliveGuide with
 * MessageHomeView's context.
 */
package app.agent;

import android.app.Dialog;

import com.online.common.utils.DialogUtil;
import com.online.common.utils.KeepAliveGuide;
import com.online.common.utils.SpUtil;

public final class TeenagerDialogCallback implements DialogUtil.SimpleCallback {
    public final MessageHomeView fragment;

    public TeenagerDialogCallback(MessageHomeView messageHomeView) {
        this.fragment = messageHomeView;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String str) {
        SpUtil.getInstance().setBooleanValue("teenagerShow", true);
        KeepAliveGuide.guideUser(MessageHomeView.getKeepAliveContext(this.fragment));
    }
}
