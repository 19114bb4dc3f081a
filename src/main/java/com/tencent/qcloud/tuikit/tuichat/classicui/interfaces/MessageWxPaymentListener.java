/*
 * Single-method listener that is handed a bean confirming that a payment was received.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import com.tencent.qcloud.tuikit.tuichat.bean.message.WeChatConfirmsReceiptOfPaymentBean;

public interface MessageWxPaymentListener {
    void wxPayment(WeChatConfirmsReceiptOfPaymentBean bean);
}
