/*
 * Runs one small task, chosen by an integer kind, on two held objects. Kinds 23 to 28 start an
 * Alipay PayTask.payV2 call with an order string and pass the returned result map, wrapped in a
 * Message, to a field of the related activity that receives messages. Any other kind shows the
 * soft keyboard for an EditText. The caller picks the kind and must supply objects of the matching
 * types, since each case casts them without checks.
 */
package androidx.camera.core.impl.utils.futures;

import android.os.Message;
import android.widget.EditText;

import app.callback.PayHttpCallback;
import app.callback.RechargeActPayCallback;
import app.callback.RechargeOrderCallback;
import app.callback.RechargePayCallback;
import app.callback.RechargePayCallback2;

import com.alipay.sdk.app.PayTask;
import com.online.common.event.VideoCardAliEvent;
import com.online.common.utils.KeyboardUtils;
import com.online.main.activity.MemberCenterActivity;
import com.online.main.activity.SearchUserActivity;
import com.online.main.bean.DaPayBean;

import java.util.Map;

/* Runs one of several small tasks, selected by kind, on the two objects it holds. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); values 23 to 28 select a payment, anything else the keyboard
     * case.
     */
    public final int kind;
    /**
     * Payment data or the EditText, depending on kind; it is cast in run() without a type check,
     * so a mismatch throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /* Takes the two objects in reverse order. */
    public DispatchRunnable(int kind, Object second, Object first, boolean swapped) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 26:
                RechargePayCallback rechargePayCallback = (RechargePayCallback) this.second;
                // payV2 waits for the payment flow to finish and returns its result as a string
                // map, which is forwarded here without being read.
                Map<String, String> rechargePayResult = new PayTask(rechargePayCallback.owner.activity).payV2(
                        ((DaPayBean) this.first).getOrderInfo(), true);
                // Only obj is set; what keeps its default of zero.
                Message rechargePayMessage = new Message();
                rechargePayMessage.obj = rechargePayResult;
                // Reaches the activity through the callback's owner, one level deeper than the
                // other recharge cases.
                rechargePayCallback.owner.activity.stateHolder.sendMessage(rechargePayMessage);
                return;
            case 28:
                RechargeOrderCallback rechargeOrderCallback = (RechargeOrderCallback) this.second;
                Map<String, String> rechargeOrderResult = new PayTask(rechargeOrderCallback.activity).payV2(
                        ((DaPayBean) this.first).getOrderInfo(), true);
                Message rechargeOrderMessage = new Message();
                rechargeOrderMessage.obj = rechargeOrderResult;
                rechargeOrderCallback.activity.stateHolder.sendMessage(rechargeOrderMessage);
                return;
            case 25:
                RechargeActPayCallback rechargeActPayCallback = (RechargeActPayCallback) this.second;
                Map<String, String> rechargeActResult = new PayTask(rechargeActPayCallback.activity).payV2(
                        ((DaPayBean) this.first).getOrderInfo(), true);
                Message rechargeActMessage = new Message();
                rechargeActMessage.obj = rechargeActResult;
                rechargeActPayCallback.activity.stateHolder.sendMessage(rechargeActMessage);
                return;
            case 24:
                PayHttpCallback payHttpCallback = (PayHttpCallback) this.second;
                // Here the activity is two steps away: first the callback's callback, then its
                // activity.
                Map<String, String> payHttpResult = new PayTask(payHttpCallback.callback.activity).payV2(
                        ((DaPayBean) this.first).getOrderInfo(), true);
                Message payHttpMessage = new Message();
                payHttpMessage.obj = payHttpResult;
                payHttpCallback.callback.activity.stateHolder.sendMessage(payHttpMessage);
                return;
            case 27:
                RechargePayCallback2 rechargePayCallback2 = (RechargePayCallback2) this.second;
                Map<String, String> rechargePay2Result = new PayTask(rechargePayCallback2.activity).payV2(
                        ((DaPayBean) this.first).getOrderInfo(), true);
                Message rechargePay2Message = new Message();
                rechargePay2Message.obj = rechargePay2Result;
                rechargePayCallback2.activity.stateHolder.sendMessage(rechargePay2Message);
                return;
            case 23:
                // Unlike the other payment cases, the order info comes from an event object, and
                // the second object is the activity itself; the result goes to its tabHelper.
                VideoCardAliEvent videoCardAliEvent = (VideoCardAliEvent) this.first;
                MemberCenterActivity memberCenterActivity = (MemberCenterActivity) this.second;
                Map<String, String> memberCenterResult = new PayTask(memberCenterActivity).payV2(
                        videoCardAliEvent.getOrderInfo(), true);
                Message memberCenterMessage = new Message();
                memberCenterMessage.obj = memberCenterResult;
                memberCenterActivity.tabHelper.sendMessage(memberCenterMessage);
                return;
            default:
                // Reached for every kind outside 23 to 28, including unknown ones, so a wrong kind
                // ends here and fails on the casts.
                KeyboardUtils.showKeyboard(SearchUserActivity.getSearchContext((SearchUserActivity) this.second),
                        (EditText) this.first);
                return;
        }
    }
}
