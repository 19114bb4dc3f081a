/*
 * Shows one recharge bundle offer, picked by the "change_id" intent extra, and starts payment for
 * it. main() binds the views, sets up the description WebView and builds the agreement text with a
 * clickable span. Each onResume sends App.Charge.GetRechargeActivity for changeId with type 1 and
 * hands the response to ResponseHandler code 13. fillActivityInfo fills the name, description,
 * reward and price views from the rechargeActivity field. onClick reads that same field, so a tap
 * before it is set only records the analytics event.
 */
package com.online.main.activity;

import android.content.Context;

import app.ids.IdResultHandler;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.bean.PayBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WebViewBlackUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.bean.BalanceRechargeActivityBean;
import com.online.main.bean.RechargeActivityBean;
import com.online.main.fragment.ResponseHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.callback.CoinRechargeCallback;
import app.callback.ClickableLinkSpan;
import app.callback.RechargeActPayCallback;

import app.api.AppApi;

public class RechargeActActivity extends AbsActivity implements View.OnClickListener {
    public static final int defaultValue = 0;

    public TextView titleText;
    public TextView nameText;
    public WebView descWebView;
    public TextView givenNowText;
    public TextView dailyRebateText;
    public TextView totalText;
    public TextView buyButtonText;
    public RechargeActivityBean rechargeActivity;
    public TextView agreementText;
    public int changeId;
    /**
     * IdResultHandler is built with 4 here and 5 in RechargeActivity.
     */
    public final IdResultHandler stateHolder = new IdResultHandler(4);

    /**
     * Static helper that takes the activity as a parameter. e.rechargeActivity must be non-null,
     * because it is dereferenced first. Only a null inner offer from getRechargeActivity() makes
     * the whole method do nothing.
     */
    public static void fillActivityInfo(RechargeActActivity e) {
        if (e.rechargeActivity.getRechargeActivity() != null) {
            e.nameText.setText(e.rechargeActivity.getRechargeActivity().getName());
            // Html.fromHtml parses the description and toString() keeps only its text, with markup
            // reduced and entities resolved. That text is then loaded into the WebView as HTML
            // with no base URL.
            String desc = Html.fromHtml(e.rechargeActivity.getRechargeActivity().getDescription(), 0).toString();
            WebViewBlackUtil.setBlack(e.descWebView, e.mContext);
            e.descWebView.loadDataWithBaseURL(null, desc, "text/html; charset=UTF-8", "UTF-8", null);

            final String given = e.rechargeActivity.getRechargeActivity().getGetNow() + " " + CommonAppConfig.getInstance().getCoinName();
            // The span end is the digit count of the number, so only the number is colored and the
            // coin name after it is not. Example: getNow 500 gives end 3, which colors "500" in
            // "500 <coin name>".
            int nowCoin = String.valueOf(e.rechargeActivity.getRechargeActivity().getGetNow()).length();
            SpannableString spannableString = new SpannableString(given);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9F59")), 0, nowCoin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            e.givenNowText.setText(spannableString);

            String give1 = e.rechargeActivity.getRechargeActivity().getDailyRebate() + " " + CommonAppConfig.getInstance().getCoinName();
            int dailyCoin = String.valueOf(e.rechargeActivity.getRechargeActivity().getDailyRebate()).length();
            SpannableString spannableString1 = new SpannableString(give1);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9F59")), 0, dailyCoin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            e.dailyRebateText.setText(spannableString1);

            /* 总共获得 */
            BalanceRechargeActivityBean bean = e.rechargeActivity.getRechargeActivity();
            String getCoinNum = String.valueOf(bean.getGetNow());
            String dayToken = String.valueOf(bean.getDailyRebate());
            String days = String.valueOf(e.rechargeActivity.getRechargeActivity().getDurationDay());
            // Total coins is the instant reward plus the daily rebate times the number of days.
            // Example: getNow 100, dailyRebate 20, durationDay 7 gives 100 + 20*7 = 240.
            int coinNum = bean.getDailyRebate() * bean.getDurationDay() + bean.getGetNow();
            String coinGet = String.valueOf(coinNum);
            int getNum = getCoinNum.length();
            String getCoinName = CommonAppConfig.getInstance().getCoinName();

            String desStr = getCoinNum + "+" + dayToken + "x" + days + "=" + coinGet + " " + getCoinName;
            // These are start offsets into desStr, and each adds 1 for the single separator
            // character. With the example above, desStr is "100+20x7=240 <coin>". "20" starts at
            // 4, durationDays = 3+1+2+1 = 7 where "7" sits, and total = 7+1+1 = 9 where "240"
            // starts.
            int getNowLength = getCoinNum.length() + 1;
            int durationDays = getCoinNum.length() + 1 + dayToken.length() + 1;
            int total = getCoinNum.length() + 1 + dayToken.length() + 1 + days.length() + 1;

            SpannableString spannableString2 = new SpannableString(desStr);
            // Four spans color the first number, the daily amount, the day count and the result.
            // The operators and the coin name keep the default color.
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9F59")),
                    0, getNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9F59")),
                    getNowLength, getNowLength + dayToken.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9F59")),
                    durationDays, durationDays + days.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9F59")),
                    total, total + coinGet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            e.totalText.setText(spannableString2);

            // %d requires getCurrentPrice to be an integer type. The four parts are joined with no
            // separators.
            e.buyButtonText.setText(String.format("%d%s%s%s", e.rechargeActivity.getRechargeActivity().getCurrentPrice(),
                    WordUtil.getString(AppResources.string.buy), CommonAppConfig.getInstance().getCoinName(),
                    WordUtil.getString(AppResources.string.refueling_bag)));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_recharge_act;
    }

    @Override
    public final void main() {
        // changeId is sent as the "id" parameter by onResume.
        changeId = getIntentIntExtra("change_id");
        setTitle(WordUtil.getString(AppResources.string.refueling_bag));
        titleText = findViewById(R.id.title_text);
        nameText = findViewById(R.id.name_text);
        givenNowText = findViewById(R.id.given_now_text);
        dailyRebateText = findViewById(R.id.daily_rebate_text);
        totalText = findViewById(R.id.total_text);
        buyButtonText = findViewById(R.id.buy_button_text);
        findViewById(R.id.fl_confirm_pay).setOnClickListener(this);
        descWebView = findViewById(R.id.web_view);
        WebSettings webSettings = descWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The WebView text is scaled to 80% of normal size.
        webSettings.setTextZoom(80);
        titleText.setText(CommonAppConfig.getInstance().getCoinName() + WordUtil.getString(AppResources.string.refueling_bag));
        // This listener is the one handed to the pay-method dialog in onClick when the offer has
        // more than one channel.
        payMethodListener = new CoinRechargeCallback(this);
        agreementText = (TextView) findViewById(R.id.agreement_text);
        String consumeAgreement = WordUtil.getString(AppResources.string.recharge_agree_agreement);
        // The prefix length marks where the appended user_service_agreement text begins. Both
        // spans run from there to the end, so only the agreement title is blue and clickable.
        int pricacy = consumeAgreement.length();
        SpannableString spanString = new SpannableString(consumeAgreement + WordUtil.getString(AppResources.string.user_service_agreement));
        ClickableLinkSpan user = new ClickableLinkSpan(RechargeActActivity.this, 0);
        spanString.setSpan(user, pricacy, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4176F2"));
        spanString.setSpan(foregroundColorSpan, pricacy, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spanString);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public CoinRechargeCallback payMethodListener;

    @Override
    public void onClick(View v) {
        // The event is tracked on every tap, including taps made before rechargeActivity is
        // loaded.
        AnalyticsUtils.trackEvent(mContext, "charge_coinbag", "charge_coinbag", "chargeCoinbag", null, null);
        if (rechargeActivity == null) {
            return;
        }
        // With exactly one channel the order is placed directly with type 1. If that channel is
        // "wx" and WeChat is not installed, a toast is shown and nothing is ordered. Any other
        // count, including zero, opens the pay-method dialog.
        if (rechargeActivity.getPayList().size() == 1) {
            IWXAPI api = CommonAppConfig.getInstance().getApi();
            if (((PayBean) rechargeActivity.getPayList().get(0)).getChannelCode().equals("wx") && !api.isWXAppInstalled()) {
                ToastUtil.show(WordUtil.getString(AppResources.string.no_wx));
                return;
            }
            AppApi.getThirdOrder(((PayBean) rechargeActivity.getPayList().get(0)).getChannelCode(),
                    rechargeActivity.getRechargeActivity().getId(),1,
                    new RechargeActPayCallback(RechargeActActivity.this, api));
        } else {
            DialogUtil.showPayMethodDialog(mContext, rechargeActivity.getPayList(), 1, payMethodListener);
        }

    }
    @Override
    public final void onResume() {
        super.onResume();
        // The request is sent again on every resume, so coming back to this screen reloads the
        // offer.
        ResponseHandler handler = new ResponseHandler(13, this);
        String language = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().get("App.Charge.GetRechargeActivity", "App.Charge.GetRechargeActivity")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("id", changeId)
                .params("type", 1)
                .execute(handler);
    }

    /**
     * All four accessors return the same mContext for callers outside this class.
     */
    public static Context getActivityContext(RechargeActActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext2(RechargeActActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext3(RechargeActActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext4(RechargeActActivity o) {
        return o.mContext;
    }
}
