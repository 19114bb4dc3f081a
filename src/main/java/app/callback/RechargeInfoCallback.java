/*
 * Fills the recharge screen from the server reply. On success it parses data[0] into a
 * RechargeBean and keeps it on the activity. It then shows the coin balance, replaces the
 * adapter's items with the bean's rules, and fills the two package texts from its recharge
 * activity. Otherwise it shows the server message.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.RechargeActivity;
import com.online.main.adapter.RechargeAdapter;
import com.online.main.bean.RechargeBean;
import com.online.main.bean.RechargeItem;

import java.util.List;

public final class RechargeInfoCallback extends HttpCallback {

    public final RechargeActivity activity;

    public RechargeInfoCallback(RechargeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] data) {
        if (BaseHttpUtil.isSuccess(code, data)) {
            // 成功
            RechargeBean bean = JSON.toJavaObject(JSON.parseObject(data[0]), RechargeBean.class);
            activity.rechargeBean = bean;
            activity.balanceText.setText("" + activity.rechargeBean.getCoin());
            RechargeAdapter adapter = activity.adapter;
            List<RechargeItem> rules = activity.rechargeBean.getRules();
            // Clearing and then calling addAll refills the list in place, so the adapter keeps the
            // same list object.
            adapter.rechargeItems.clear();
            adapter.rechargeItems.addAll(rules);
            adapter.notifyDataSetChanged();

            // toDayCoin adds the immediate amount to the rebate over the whole duration, and
            // toDayCoin1 leaves it out. A daily rebate of 10, 30 days and getNow of 100 give 400
            // and 300.
            int toDayCoin = activity.rechargeBean.getRechargeActivity().getDailyRebate() * activity.rechargeBean.getRechargeActivity().getDurationDay() + activity.rechargeBean.getRechargeActivity().getGetNow();
            int toDayCoin1 = activity.rechargeBean.getRechargeActivity().getDailyRebate() * activity.rechargeBean.getRechargeActivity().getDurationDay();
            // The package line shows the current price and toDayCoin. The tip line below shows
            // getNow and toDayCoin1.
            activity.coinText.setText(String.format(WordUtil.getString(AppResources.string.recharge_icon_refueling_package_num), activity.rechargeBean.getRechargeActivity().getCurrentPrice(), String.valueOf(toDayCoin)));
            activity.tipText.setText(String.format(WordUtil.getString(AppResources.string.recharge_icon_refueling_package_num_all), activity.rechargeBean.getRechargeActivity().getGetNow(), String.valueOf(toDayCoin1)));
        } else {
            ToastUtil.show(msg);
        }

    }
}
