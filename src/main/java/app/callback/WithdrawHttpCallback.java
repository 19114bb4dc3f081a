/*
 * Handles four kinds of withdraw-screen replies, picked by the pageType given at construction.
 * Type 0 loads payout channels, 1 loads bank cards, 2 handles a withdraw submission, and any other
 * value stores an openid through setWxAccount. List replies are parsed by joining info with
 * Arrays.toString into one JSON array, so each element must be a JSON object string; for example,
 * {"a":1} and {"a":2} become [{"a":1}, {"a":2}]. Each case writes its results into
 * WithdrawActivity fields and views.
 */
package app.callback;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.bean.PayBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.WithdrawActivity;
import com.online.main.adapter.WithdrawListAdapter;
import com.online.main.bean.BackCard;

import java.util.Arrays;
import java.util.List;

public final class WithdrawHttpCallback extends HttpCallback {
    public final int pageType;
    public final WithdrawActivity activity;
    public WithdrawHttpCallback(WithdrawActivity activity, int pageType) {
        this.pageType = pageType;
        this.activity = activity;
    }
    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (pageType) {
            case 0:
                if (!BaseHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                } else {
                    List<PayBean> payList = JSON.parseArray(Arrays.toString(info), PayBean.class);
                    WithdrawListAdapter adapter = activity.payChannelAdapter;

                    // Old items are cleared even when the new list is empty, so an empty reply
                    // shows no channels.
                    adapter.items.clear();

                    if (payList != null && !payList.isEmpty()) {
                        for (int i = 0; i < payList.size(); i++) {
                            final PayBean payBean = payList.get(i);
                            // Only the first channel starts checked, and its account type becomes
                            // the activity's current one.
                            payBean.setChecked(i == 0);
                        }

                        adapter.items.addAll(payList);
                    }

                    adapter.notifyDataSetChanged();

                    if (payList != null && !payList.isEmpty()) {
                        activity.accountType = payList.get(0).getAccountType();
                    }

                    // The adapter's item listener is replaced with a new AdapterItemCallback on
                    // each successful load.
                    activity.payChannelAdapter.listener = new AdapterItemCallback(this);
                }
                return;
            case 1:
                if (!BaseHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                } else {
                    WithdrawActivity withdrawActivity = activity;
                    withdrawActivity.cards = JSON.parseArray(Arrays.toString(info), BackCard.class);

                    List cards = withdrawActivity.cards;
                    // No cards shows the no-card layout and hides the card text. Otherwise, the
                    // first card is selected and displayed.
                    if (cards == null || cards.isEmpty()) {
                        activity.noCardLayout.setVisibility(View.VISIBLE);
                        activity.cardInfoText.setVisibility(View.GONE);
                    } else {
                        withdrawActivity.selectedCard = (BackCard) withdrawActivity.cards.get(0);
                        activity.showSelectedCard();
                    }
                }
                return;
            case 2:
                // Uses the code-and-info check; among rejected replies, code 2001 opens the sex
                // authentication dialog instead of a toast.
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    if (code == 2001) {
                        WithdrawActivity.showSexAuthDialog(activity);
                    } else {
                        ToastUtil.show(msg);
                    }
                } else {
                    // msg is toasted here. The input is cleared and onWithdrawSuccess called only
                    // when the code alone also passes isSuccess, with resultInfo set to the first
                    // info element.
                    ToastUtil.show(msg);
                    if (BaseHttpUtil.isSuccess(code)) {
                        activity.amountInput.setText("");
                        activity.resultInfo = info[0];
                        activity.onWithdrawSuccess();
                    }
                }
                return;
            default:
                // The message is toasted first. On success, the openid from info[0] is stored and
                // the channel list redrawn.
                ToastUtil.show(msg);
                if (!BaseHttpUtil.isSuccess(code)) {
                    return;
                }
                String openid = JSON.parseObject(info[0]).getString("openid");
                CommonAppConfig.getInstance().setWxAccount(openid);
                activity.payChannelAdapter.notifyDataSetChanged();
        }
    }
}
