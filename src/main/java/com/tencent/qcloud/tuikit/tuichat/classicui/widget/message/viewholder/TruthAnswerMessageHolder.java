/*
 * Shows a truth-game answer as text with a logo image whose side depends on who sent it. Binding
 * moves the logo by editing its RelativeLayout rules in place and switches between left and right
 * logo drawables. Bubble padding from the base holder is turned off.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TruthAnswerMessageBean;

public class TruthAnswerMessageHolder extends MessageContentHolder {

    protected TextView tvAnswer;
    protected ImageView ivTruthLogo;
    public TruthAnswerMessageHolder(View itemView) {
        super(itemView);
        tvAnswer = itemView.findViewById(R.id.tv_answer);
        ivTruthLogo = itemView.findViewById(R.id.iv_truth_logo);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_answer_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if(!(msg instanceof TruthAnswerMessageBean)) {
            return;
        }
        TruthAnswerMessageBean truthAnswerMessageBean = (TruthAnswerMessageBean) msg;

        // These params are changed in place and keep their rules across binds, so each branch
        // removes the other branch's rule before adding its own. Example: a holder last bound to a
        // peer's answer still has RIGHT_OF set, and binding the user's own answer clears it before
        // pinning the logo to the parent's left.
        RelativeLayout.LayoutParams ivTruthLogoLayoutParams = (RelativeLayout.LayoutParams) ivTruthLogo.getLayoutParams();
        // getSender must be non-null; it is compared with the logged-in user's id from
        // V2TIMManager.
        if(truthAnswerMessageBean.getSender().equals(V2TIMManager.getInstance().getLoginUser())) {
            removeRule(ivTruthLogoLayoutParams, RelativeLayout.RIGHT_OF);
            ivTruthLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            ivTruthLogo.setImageDrawable(ivTruthLogo.getContext().getDrawable(R.drawable.truth_left));
        }else {
            removeRule(ivTruthLogoLayoutParams, RelativeLayout.ALIGN_PARENT_LEFT);
            ivTruthLogoLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvAnswer.getId());
            ivTruthLogo.setImageDrawable(ivTruthLogo.getContext().getDrawable(R.drawable.truth_right));
        }

        tvAnswer.setText(truthAnswerMessageBean.getAnswer());

    }

    @Override
    public boolean isSetMessageBubblePadding() {
        return false;
    }
}
