/*
 * Shows an incoming live-call invitation and turns a tap on its call button into a make_call
 * action for the hosting screen. layoutVariableViews fills in the invitation text and shows the
 * video permission tip only when it is non-empty. The same tip decides the call type on tap: empty
 * means an audio call and non-empty means a video call. The action goes as a Bundle to the Context
 * when it implements MessageActionListener, with no callback.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.MessageActionListener;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InviteLiveReceiverMessageBean;

public class InviteLiveReceiverMessageHolder extends MessageContentHolder implements View.OnClickListener {

    private TextView tvContent;
    private TextView tvVideoPermissionTip;

    public InviteLiveReceiverMessageHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvVideoPermissionTip = itemView.findViewById(R.id.tv_video_permission_tip);
        // Only the ll_make_call view reacts to taps, not the whole row.
        itemView.findViewById(R.id.ll_make_call).setOnClickListener(this);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_invite_live_receiver;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof InviteLiveReceiverMessageBean)) {
            return;
        }

        InviteLiveReceiverMessageBean message = (InviteLiveReceiverMessageBean) msg;
        InviteLiveReceiverMessageBean.InviteLiveReceiverMessage bean = message.getInviteLiveReceiverMessage();
        if (bean != null) {
            tvContent.setText(bean.receiverContent);
            // A null or empty tip hides the view so no blank line takes space; otherwise the view
            // is shown with the tip text.
            if(TextUtils.isEmpty(bean.videoPermissionTip)){
                tvVideoPermissionTip.setVisibility(View.GONE);
            } else {
                tvVideoPermissionTip.setVisibility(View.VISIBLE);
                tvVideoPermissionTip.setText(bean.videoPermissionTip);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Relies on the bound message being an InviteLiveReceiverMessageBean. A null invitation
        // makes the tap do nothing.
        InviteLiveReceiverMessageBean message = (InviteLiveReceiverMessageBean) currentMessageBean;
        if (message.getInviteLiveReceiverMessage() == null) {
            return;
        }
        // For example, a tip of null or "" gives "Audio", and any non-empty tip gives "Video".
        String type = TextUtils.isEmpty(message.getInviteLiveReceiverMessage().videoPermissionTip)
                ? "Audio":"Video";
        makeCall(type, v.getContext());
    }

    private void makeCall(String type, Context context) {
        // If the Context is not a MessageActionListener, the tap has no effect.
        if (context instanceof MessageActionListener) {
            Bundle bundle = new Bundle();
            // The request goes under the "action" key and the call type under "make_call_type";
            // null is passed as the callback, so no result comes back to this holder.
            bundle.putString("action", "make_call");
            bundle.putString("make_call_type", type);
            ((MessageActionListener) context).action(bundle, null);
        }
    }
}
