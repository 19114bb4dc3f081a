/*
 * Recharge screen with three tap targets and a list of amounts. The amounts sit in a three-column
 * grid, and the tap targets are a coin bundle shortcut, a link to the coin bill list, and the
 * confirm button. Each onResume sends App.Charge.GetBalanceRules with type 1 and the app version
 * to RechargeInfoCallback. onClick reads rechargeBean and selectedItem for payment. The coin
 * bundle pays with order type 1, and a selected amount pays with type 0. With one pay channel the
 * order goes straight to AppApi.getThirdOrder; otherwise the shared pay-method dialog opens with
 * payDialogListener.
 */
package com.online.main.activity;

import app.ids.IdResultHandler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.bean.PayBean;
import com.online.common.custom.ItemDecoration;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.VersionUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.RechargeAdapter;
import com.online.main.bean.RechargeBean;
import com.online.main.bean.RechargeItem;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.callback.ClickableLinkSpan;
import app.callback.RechargeCoinCallback;
import app.callback.RechargeInfoCallback;
import app.callback.RechargePayCallback2;
import app.callback.RechargeOrderCallback;

import app.ui.click.SwitchClickListener;

import java.util.ArrayList;

import app.api.AppApi;

@Route(path = "/main/RechargeActivity")
public class RechargeActivity extends AbsActivity implements View.OnClickListener {
    public static final int defaultValue = 0;

    public TextView balanceText;
    public RecyclerView recyclerView;
    public RechargeAdapter adapter;
    public RechargeItem selectedItem;
    public RechargeBean rechargeBean;
    public RechargeCoinCallback payDialogListener;
    public TextView agreementText;
    public TextView coinText;
    public TextView tipText;
    public TextView wechatTipText;
    public final IdResultHandler stateHolder = new IdResultHandler(5);

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and finishes the activities
     * above it, instead of stacking a second recharge screen.
     */
    public static final void forward(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public final void main() {
        setTitle(WordUtil.getString(AppResources.string.choose_recharge_amount));
        balanceText = findViewById(R.id.tv_balance);
        findViewById(R.id.fl_confirm_pay).setOnClickListener(this);
        findViewById(R.id.cl_coin_bag).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recharge);
        // Three columns with vertical scrolling. The decoration only adds item offsets and draws
        // nothing.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 5, 5);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(decoration);
        RechargeAdapter adapter = new RechargeAdapter();
        adapter.context = mContext;
        // The adapter starts with an empty list, so the grid shows nothing until it is given
        // items.
        adapter.rechargeItems = new ArrayList<>();
        this.adapter = adapter;
        coinText = (TextView) findViewById(R.id.agreement_text);
        tipText = (TextView) findViewById(R.id.tip_text);
        wechatTipText = (TextView) findViewById(R.id.wechat_tip_text);
        agreementText = (TextView) findViewById(R.id.tv_recharge_agreement);
        // Only the exact language "zh_cn" shows agreementText, with the clickable agreement span
        // below; coinText shows the coin bag's offer.
        if (!BaseHttpUtil.getLanguage().equals("zh_cn")) {
            agreementText.setVisibility(View.GONE);
        } else {
            agreementText.setVisibility(View.VISIBLE);
        }
        findViewById(AppResources.id.tv_revenue_and_expenditure).setOnClickListener(this);
        String consumeAgreement = WordUtil.getString(AppResources.string.recharge_agree_agreement);
        int pricacy = consumeAgreement.length();
        SpannableString spanString = new SpannableString(consumeAgreement + WordUtil.getString(AppResources.string.user_service_agreement));
        // This activity passes 1 to ClickableLinkSpan, while RechargeActActivity passes 0 for the
        // same agreement text.
        ClickableLinkSpan user = new ClickableLinkSpan(RechargeActivity.this, 1);
        spanString.setSpan(user, pricacy, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4176F2"));
        spanString.setSpan(foregroundColorSpan, pricacy, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spanString);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Taps on grid items go through SwitchClickListener with code 10, not through this class's
        // onClick.
        adapter.clickListener = new SwitchClickListener(10, this);
        recyclerView.setAdapter(adapter);
        // This listener is created last, and both pay-method dialogs below share it.
        payDialogListener = new RechargeCoinCallback(this);
    }

    @Override
    public void onClick(View v) {
        // The coin bundle branch returns until rechargeBean is loaded. It orders the bundle's own
        // id with type 1, and gives the dialog type 1.
        if (v.getId() == R.id.cl_coin_bag) {
            AnalyticsUtils.trackEvent(mContext, "charge_coinbag", "charge_coinbag", "chargeCoinbag", null, null);
            if (rechargeBean == null) {
                return;
            }
            if (rechargeBean.getPayList().size() == 1) {
                IWXAPI api = CommonAppConfig.getInstance().getApi();
                if (((PayBean) rechargeBean.getPayList().get(0)).getChannelCode().equals("wx") && !api.isWXAppInstalled()) {
                    ToastUtil.show(WordUtil.getString(AppResources.string.no_wx));
                    return;
                }
                AppApi.getThirdOrder(((PayBean) rechargeBean.getPayList().get(0)).getChannelCode(),
                        rechargeBean.getRechargeActivity().getId(),1,
                        new RechargePayCallback2(RechargeActivity.this, api));
            } else {
                DialogUtil.showPayMethodDialog(mContext, rechargeBean.getPayList(), 1, payDialogListener);
            }
        } else if (v.getId() == AppResources.id.tv_revenue_and_expenditure) {
            AnalyticsUtils.trackEvent(mContext, "Coin_list", "Coin_list", "CoinList", null, null);
            // type is static, so this value stays set for the next screen. That screen overwrites
            // it only when its intent carries a nonzero "type" extra.
            RevenueAndExpenditureActivity.type = 1;
            com.online.common.utils.UiHelper.startActivity(mContext, RevenueAndExpenditureActivity.class);
        } else {

            // Any other view, which here means the confirm button, needs a selected amount.
            // Without one it shows a toast and stops.
            if (selectedItem == null) {
                ToastUtil.show(WordUtil.getString(AppResources.string.place_choose_recharge_amount));
                return;
            }
            // The selected amount's money value is attached to the analytics event before the
            // channel check.
            AnalyticsUtils.trackEvent(mContext, "recharge_coin", "recharge_coin", "rechargeCoin", "recharge_coin_money", selectedItem.getMoney());
            if (rechargeBean.getPayList().size() == 1) {
                IWXAPI api = CommonAppConfig.getInstance().getApi();
                if (((PayBean) rechargeBean.getPayList().get(0)).getChannelCode().equals("wx") && !api.isWXAppInstalled()) {
                    ToastUtil.show(WordUtil.getString(AppResources.string.no_wx));
                    return;
                }
                // Amount orders use the item id and type 0, and the dialog below also receives 0.
                // That is how the single-channel order and the dialog tell an amount from the
                // bundle.
                AppApi.getThirdOrder(((PayBean) rechargeBean.getPayList().get(0)).getChannelCode(),
                        selectedItem.getId(), 0,
                        new RechargeOrderCallback(RechargeActivity.this, api));
            } else {
                DialogUtil.showPayMethodDialog(mContext, rechargeBean.getPayList(), 0, payDialogListener);
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Every resume requests the rules again, so the balance and amounts refresh after a
        // payment flow returns here.
        RechargeInfoCallback callback = new RechargeInfoCallback(this);
        String language = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().get("App.Charge.GetBalanceRules", "App.Charge.GetBalanceRules")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("type", 1)
                .params("version", VersionUtil.getVersion())
                .execute(callback);
    }

    /**
     * All four accessors return the same mContext.
     */
    public static Context getActivityContext(RechargeActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext2(RechargeActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext3(RechargeActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext4(RechargeActivity o) {
        return o.mContext;
    }
}
