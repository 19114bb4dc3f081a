/*
 * Shows the user's coin balance screen. main() binds the views, sets one click listener for every
 * tappable element and loads an introduction page into a WebView. onResume() asks the server again
 * for the balance and a valid-count value each time the screen returns to the front. Taps go
 * through onClick(), which opens recharge, withdraw or member screens, closes the activity, or
 * shows a help bubble above the question icon. The recharge-activity and withdraw paths read the
 * public balance field and do nothing while it is null, and onDestroy() dismisses the help popup
 * if it is still showing.
 */
package com.online.main.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.activity.AbsActivity;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.WebViewBlackUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.bean.MyBalance;
import com.online.main.fragment.ResponseHandler;

import app.callback.CoinCountCallback;

public class MyCoinActivity extends AbsActivity implements View.OnClickListener {

    public ConstraintLayout rootLayout;
    public TextView coinNameText;
    public TextView subtitleText;
    public TextView chineseOnlyText;
    public TextView amountText;
    public TextView withdrawText;
    public TextView recordText;
    public TextView extraText;
    public PopupWindow popupWindow;
    public ImageView helpIcon;
    public WebView introWebView;
    /**
     * Read by onClick for the recharge-activity id and the withdraw amount; both of those taps are
     * ignored while it is null.
     */
    public MyBalance balance;
    public ImageView backButton;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_coin;
    }

    @Override
    public final void main() {
        backButton = (ImageView) findViewById(R.id.iv_back);

        TextView r1l2Bonus = (TextView) findViewById(R.id.tv_rl2);


        amountText = (TextView) findViewById(R.id.tv_number);
        coinNameText = (TextView) findViewById(R.id.tv_coin_title);
        subtitleText = (TextView) findViewById(R.id.tv_basic);
        withdrawText = (TextView) findViewById(R.id.tv_withdraw);
        introWebView = (WebView) findViewById(R.id.wv_coin_introduction);
        rootLayout = (ConstraintLayout) findViewById(R.id.cl_root);

        recordText = findViewById(R.id.tv_records);

        firstTipText = findViewById(R.id.tvTip0);
        secondTipText = findViewById(R.id.tvTip1);
        thirdTipText = findViewById(R.id.tvTip2);

        chineseOnlyText = findViewById(R.id.tv_chinese_only);
        helpIcon = findViewById(R.id.iv_question);
        extraText = findViewById(R.id.tv_conversion_rule);

        // This activity is the listener for every click it registers, so all taps arrive in
        // onClick, which tells them apart by view id.
        helpIcon.setOnClickListener(this);
        findViewById(R.id.tv_member_rule).setOnClickListener(this);

        // The Chinese-only notice is shown only when the request language is exactly "zh_cn"; any
        // other value, including one that differs only in case, hides it.
        if (!BaseHttpUtil.getLanguage().equals("zh_cn")) {
            chineseOnlyText.setVisibility(View.GONE);
        } else {
            chineseOnlyText.setVisibility(View.VISIBLE);
        }

        // In dark mode the root background is replaced with the app's white color resource.
        if (CommonAppContext.isDarkMode(mContext)){
            rootLayout.setBackground(new ColorDrawable(mContext.getResources().getColor(AppResources.color.white)));
        }


        // Wide viewport plus overview mode make the loaded page fit the screen width, and
        // JavaScript is enabled for pages that need scripts.
        WebSettings webSettings = introWebView.getSettings();
        //自适配手机
        webSettings.setUseWideViewPort(true);
        //支持js脚本语言
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // The title is the configured coin name followed directly by the localized refueling-bag
        // text, with no separator between them.
        coinNameText.setText(String.format("%s%s", CommonAppConfig.getInstance().getCoinName(), WordUtil.getString(AppResources.string.refueling_bag)));

        findViewById(R.id.tv_recharge).setOnClickListener(this);
        findViewById(R.id.cl_rl2).setOnClickListener(this);

        backButton.setOnClickListener(this);


        // Applies the dark-mode treatment to the WebView before the introduction URL is loaded.
        WebViewBlackUtil.setBlack(introWebView, mContext);
        //加载网页
        introWebView.loadUrl(CommonAppConfig.getInstance().getCoinIntroductionUrl());

        withdrawText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent;

        if (v.getId() == R.id.tv_recharge) {
            RechargeActivity.forward(mContext);
        } else if (v.getId() == R.id.cl_rl2) {
            // Needs balance and its recharge activity bean; the bean's id is passed on as
            // "change_id".
            if (balance != null) {
                intent = new Intent(mContext, RechargeActActivity.class);
                intent.putExtra("change_id", balance.getBalanceRechargeActivityBean().getId());
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target screen forward
                // and drops the screens above it, so no duplicate is stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }

        }
        if (v.getId() == R.id.iv_back){
            finish();
        }
        if (v.getId() == R.id.tv_withdraw){
            if (balance!=null) {
                intent = new Intent(mContext, WithdrawActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Passes the withdrawable amount from the current balance under the "votes" extra.
                intent.putExtra("votes", balance.getWithdrawalCurrency());
                mContext.startActivity(intent);
            }

        }

        if (v.getId() == R.id.tv_member_rule) {
            intent = new Intent(mContext, MemberCenterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.iv_question) {

            // Inflated without a parent, so the popup alone sizes and hosts this view.
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_question, null, false);

            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Outside touches and focus let the user dismiss the bubble by tapping elsewhere or
            // pressing back; the ColorDrawable with value 0 gives the window a transparent
            // background.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));

            // The view is measured before it is shown so its width and height are known for the
            // offsets below.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupWindowWidth = contentView.getMeasuredWidth();
            int popupWindowHeight = contentView.getMeasuredHeight();

            // showAsDropDown starts at the icon's bottom-left corner. The offsets center the
            // bubble over the icon, shift it 20px right and lift it so its bottom sits 5px above
            // the icon. Example: a 300x100 popup over a 60x60 icon gives x = -(300-60)/2 + 20 =
            // -100 and y = -60 - 100 - 5 = -165.
            popupWindow.showAsDropDown(helpIcon, -(popupWindowWidth - helpIcon.getWidth()) / 2 + 20, -helpIcon.getHeight() - popupWindowHeight - 5);
        }
    }

    @Override
    public final void onDestroy() {
        // A popup window still showing when the activity goes away would leak, so it is dismissed
        // before the base teardown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Both requests run on every resume, so the values refresh after returning from the
        // recharge or withdraw screens; each request carries uid, token and language.
        super.onResume();

        // The 10 tags this response for the ResponseHandler, which holds a reference to this
        // activity.
        ResponseHandler handler = new ResponseHandler(10,this);
        String language = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().get("App.Charge.MyBalance", "App.Charge.MyBalance")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .execute(handler);


        CoinCountCallback dynamicDeleteCB = new CoinCountCallback(this);
        String language1 = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().get("App.MemberCenter.GetValidCnt", "App.MemberCenter.GetValidCnt")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language1)
                .execute(dynamicDeleteCB);
    }

    public TextView firstTipText;
    public TextView secondTipText;
    public TextView thirdTipText;

}
