/*
 * Shows an outgoing live-call invitation as formatted text, without the usual message bubble. The
 * invitation text is parsed as HTML, so markup in inviterContent is rendered rather than shown
 * literally. Beans of another class, or with no invitation, leave the text view unchanged.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InviteLiveSenderMessageBean;

public class InviteLiveSenderMessageHolder extends MessageContentHolder {
    protected TextView tvContent;

    public InviteLiveSenderMessageHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public boolean isNeedMessageBubble() {
        return false;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_invite_live_sender;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof InviteLiveSenderMessageBean)) {
            return;
        }

        InviteLiveSenderMessageBean message = (InviteLiveSenderMessageBean) msg;
        InviteLiveSenderMessageBean.InviteLiveSenderMessage bean = message.getInviteLiveSenderMessage();
        if (bean != null) {
            // Html.fromHtml returns styled text, so formatting such as bold carries through to the
            // TextView.
            tvContent.setText(Html.fromHtml(bean.inviterContent));
        }
    }
}
