/*
 * Shows a payment-collection chat message with its title, amount, description and a status
 * graphic. layoutVariableViews takes a WeChatConfirmsReceiptOfPaymentBean, fills the text views
 * and chooses the background and icon from its pay status. A tap on the background sends that bean
 * to the hosting screen, if the screen implements MessageWxPaymentListener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.WeChatConfirmsReceiptOfPaymentBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.MessageWxPaymentListener;

public class WxPaymentCollectionMessageHolder extends MessageContentHolder implements View.OnClickListener {
    private final ImageView ivModelBg;
    private final ImageView ivModel;
    private final TextView tvNum;
    protected TextView tvType;
    private final TextView tvTitle;

    public WxPaymentCollectionMessageHolder(View itemView) {
        super(itemView);
        ivModelBg = itemView.findViewById(R.id.iv_model_bg);
        ivModel = itemView.findViewById(R.id.iv_model);
        tvNum = itemView.findViewById(R.id.tv_num);
        tvType = itemView.findViewById(R.id.tv_type);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_wx_payment;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof WeChatConfirmsReceiptOfPaymentBean)) {
            return;
        }
        // Clears the bubble background so the status artwork is the only frame around the content.
        setMessageBubbleBackground(null);
        WeChatConfirmsReceiptOfPaymentBean bean = (WeChatConfirmsReceiptOfPaymentBean) msg;
        tvType.setText(bean.getContent());
        tvNum.setText(bean.getAmount());
        tvTitle.setText(bean.getTitle());
        // Status 0 shows "uncollected" and 1 shows "received". Any other value, such as 2 or -1,
        // falls through to the "expired" artwork.
        if (bean.getPay_status() == 0) {
            ivModelBg.setBackgroundResource(R.mipmap.uncollected_payment_bg);
            ivModel.setImageResource(R.mipmap.uncollected_payment);
        } else if (bean.getPay_status() == 1) {
            ivModelBg.setBackgroundResource(R.mipmap.received_payment_already_bg);
            ivModel.setImageResource(R.mipmap.received_payment_already);
        } else {
            ivModelBg.setBackgroundResource(R.mipmap.expired_bg);
            ivModel.setImageResource(R.mipmap.expired);
        }
        // A new listener is attached on every bind and captures that bind's bean, so a recycled
        // holder passes on the payment it currently displays.
        ivModelBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when the view's context does not implement the payment listener.
                if (ivModelBg.getContext() instanceof MessageWxPaymentListener) {
                    ((MessageWxPaymentListener) ivModelBg.getContext()).wxPayment(bean);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
