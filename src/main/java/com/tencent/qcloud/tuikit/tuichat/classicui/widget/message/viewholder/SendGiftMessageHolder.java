/*
 * Renders a gift message as the gift's icon image alone, with the bubble background cleared, while
 * the shared content holder supplies the rest of the message row.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SendGiftMessageBean;

public class SendGiftMessageHolder extends MessageContentHolder implements View.OnClickListener{
    protected ImageView ivGift;

    public SendGiftMessageHolder(View itemView) {
        super(itemView);
        ivGift = itemView.findViewById(R.id.iv_gift);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_send_gift;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Other message types return at once and leave the views as they were.
        if(!(msg instanceof SendGiftMessageBean)) {
            return;
        }
        setMessageBubbleBackground(null);
        SendGiftMessageBean sendGiftMessageBean = (SendGiftMessageBean) msg;

        // Glide is given the application context from TUILogin, so the load follows the
        // application lifecycle rather than the hosting screen's.
        Glide.with(TUILogin.getAppContext()).load(sendGiftMessageBean.getGift_icon()).into(ivGift);
    }
}
