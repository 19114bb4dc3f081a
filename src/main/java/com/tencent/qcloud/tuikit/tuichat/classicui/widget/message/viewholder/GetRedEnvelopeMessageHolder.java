/*
 * Renders a red-envelope notice row and lets a tap trigger the envelope's action. layoutViews
 * stores the bound bean both in currentMessageBean and as the row's tag. onClick reads the tag,
 * packs the envelope's action and action id into a Bundle, and passes it to the hosting Context if
 * it implements MessageActionListener, with this holder as the callback. On onSuccess,
 * ClassicUIService updates the message's custom data, setting is_click to record the tap.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IMessageActionCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.MessageActionListener;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GetRedEnvelopeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;

import java.util.HashMap;

public class GetRedEnvelopeMessageHolder extends MessageBaseHolder implements View.OnClickListener, IMessageActionCallback {
    protected TextView tvSysMsg;
    protected View ivRedEnvelope;

    public GetRedEnvelopeMessageHolder(View itemView) {
        super(itemView);
        tvSysMsg = itemView.findViewById(R.id.tv_sys_msg);
        ivRedEnvelope = itemView.findViewById(R.id.iv_red_envelope);

        // The whole row is the tap target; onClick finds the message through the tag set in
        // layoutViews.
        itemView.setOnClickListener(this);
    }

    private static void markClicked(HashMap customMap) {
        // The value is stored as the string "1", not as a number.
        customMap.put("is_click", "1");
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_get_red_envelope_message;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Stored for every bound bean, before the type check, because onSuccess reads it later.
        this.currentMessageBean = msg;
        if (!(msg instanceof GetRedEnvelopeMessageBean)) {
            return;
        }

        GetRedEnvelopeMessageBean message = (GetRedEnvelopeMessageBean) msg;
        // The tag lets onClick reach the message straight from the tapped view.
        itemView.setTag(message);
        if(message.getRedEnvelopeMessage()!=null){
            tvSysMsg.setText(message.getRedEnvelopeMessage().content);
            // The envelope image is hidden once the message is marked clicked and shown otherwise.
            ivRedEnvelope.setVisibility(message.isClick()? View.GONE:View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getTag() instanceof GetRedEnvelopeMessageBean){
            GetRedEnvelopeMessageBean message = (GetRedEnvelopeMessageBean) v.getTag();
            // Taps do nothing when the envelope payload is missing or the envelope was already
            // clicked.
            if(message.getRedEnvelopeMessage() == null || message.isClick()) return;
            Context context = v.getContext();
            if (context instanceof MessageActionListener) {
                Bundle bundle = new Bundle();
                // The action is passed as text through String.valueOf, together with its numeric
                // id.
                bundle.putString("action",
                        String.valueOf(message.getRedEnvelopeMessage().action));
                bundle.putInt("action_id", message.getRedEnvelopeMessage().actionId);
                ((MessageActionListener) context).action(bundle, this);
            }
        }
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Uses currentMessageBean, the message last bound to this holder, rather than the tapped
        // view's tag.
        ClassicUIService.notifyMessage(currentMessageBean.getV2TIMMessage(), map -> markClicked(map));
    }

    @Override
    public void onFailed() {

    }
}
