/*
 * Runs a withdrawal screen. main() binds the views, routes clicks to onClick, builds the tappable
 * agreement text and registers a launcher for the bank-card picker. Each onResume() then asks for
 * the real-name auth status and the withdrawal methods, and on the first resume only it also asks
 * for the account list. Replies go to WithdrawHttpCallback or AuthStatusCallback instances built
 * with this activity and an int code. Fields that onClick reads (accountType, cards, selectedCard,
 * authInfo, resultInfo) are never assigned in this class, so they keep their defaults unless set
 * from outside it. WeChat auth codes come in over the event bus, which is registered in main() and
 * unregistered in onDestroy().
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.R;
import com.online.common.activity.AbsActivity;
import com.online.common.event.WXAuthEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.adapter.WithdrawListAdapter;
import com.online.main.bean.BackCard;
import com.online.main.bean.IsAuthBean;
import com.online.main.bean.ProfileAwardBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.online.common.utils.UiHelper;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile.ProfileActivityResultCallback;

import app.callback.AuthStatusCallback;
import app.callback.ClickableLinkSpan;
import app.callback.WithdrawHttpCallback;
import app.callback.CertificationNavCallback;
import app.callback.InputLimitWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class WithdrawActivity extends AbsActivity implements View.OnClickListener {
    public static final int withdrawFlag = 0;
    public TextView availableText;
    public EditText amountInput;
    public CheckBox agreeCheckBox;
    public Button submitButton;
    public TextView agreementText;

    /**
     * Balance text, first taken from the "votes" intent extra and later replaced by
     * onWithdrawSuccess; it is shown as is by updateAvailableText.
     */
    public String votes;
    /**
     * Sent as account_type when applying; it stays 0 unless set from outside this class.
     */
    public int accountType;

    public final static int INIT_VALUE = 0;
    public View noCardLayout;
    public TextView cardInfoText;
    /**
     * Raw list that is handed to the card picker; it must really be an ArrayList, because onClick
     * casts it before putting it in the intent.
     */
    public List cards;
    /**
     * When this is null, the apply request sends account_id 0.
     */
    public BackCard selectedCard;//当前默认选中的银行卡
    public TextView selectedCardText;
    public LinearLayout contentLayout;
    public TextView authText;
    /**
     * Set on the first onResume so that the account list is fetched once per activity instance,
     * while other requests repeat on every resume.
     */
    public boolean firstLoad;
    public ConstraintLayout authLayout;
    /**
     * While this is null, tapping the auth row does nothing.
     */
    public IsAuthBean authInfo;
    /**
     * Launches SelectBankCardActivity; its result goes to a ProfileActivityResultCallback built
     * with code 4.
     */
    public ActivityResultLauncher bankCardLauncher;

    public TextView currencyText;

    public CheckBox wxCheckBox;
    public CheckBox bankCheckBox;
    public RelativeLayout wxAuthLayout;

    public CheckBox aliCheckBox;
    public RelativeLayout bindAlipayLayout;

    public RecyclerView payChannelList;//提现方式列表
    public WithdrawListAdapter payChannelAdapter;
    // reply of the last withdrawal (its votes are the new balance)
    public String resultInfo;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public final void main() {
        // Needed so that onWXAuthEvent receives WeChat codes; onDestroy undoes it.
        registerEventBus(this);
        setTitle(WordUtil.getString(R.string.withdraw));
        votes = getIntentStringExtra("votes");
        amountInput = (EditText) findViewById(R.id.amount_input);
        noCardLayout = findViewById(R.id.no_card_layout);
        availableText = findViewById(R.id.available_text);
        agreementText = findViewById(R.id.agreement_text);
        cardInfoText = findViewById(R.id.card_info_text);
        submitButton = findViewById(R.id.submit_button);

        agreeCheckBox = findViewById(R.id.agree_check_box);
        contentLayout = findViewById(R.id.content_layout);
        authLayout = findViewById(R.id.auth_layout);
        authText = findViewById(R.id.auth_text);

        wxCheckBox = findViewById(R.id.wx_check_box);
        aliCheckBox = findViewById(R.id.ali_check_box);
        bindAlipayLayout = findViewById(R.id.bind_alipay_layout);
        bankCheckBox = findViewById(R.id.bank_check_box);
        wxAuthLayout = findViewById(R.id.wx_auth_layout);
        payChannelList = findViewById(R.id.pay_channel_list);
        payChannelList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty, mutable item list and uses this activity as its
        // context.
        WithdrawListAdapter adapter = new WithdrawListAdapter();
        adapter.context = this;
        adapter.items = new ArrayList<>();
        payChannelAdapter = adapter;
        payChannelList.setAdapter(adapter);


        TextView weixinOpenLogin = (TextView) findViewById(R.id.weixin_open_login);
        TextView aliOpenLogin = (TextView) findViewById(R.id.ali_open_login);
        selectedCardText = findViewById(R.id.selected_card_text);
        authLayout.setOnClickListener(this);
        wxCheckBox.setOnClickListener(this);
        aliCheckBox.setOnClickListener(this);
        bindAlipayLayout.setOnClickListener(this);
        bankCheckBox.setOnClickListener(this);
        wxAuthLayout.setOnClickListener(this);
        cardInfoText.setOnClickListener(this);
        noCardLayout.setOnClickListener(this);
        findViewById(R.id.tv_alipay_option).setOnClickListener(this);
        findViewById(R.id.tv_bank_card_option).setOnClickListener(this);
        findViewById(R.id.tv_withdraw_record).setOnClickListener(this);
        // In dark mode the content area is forced to the white colour resource.
        if(CommonAppContext.isDarkMode(mContext)){
            contentLayout.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        }
        submitButton.setOnClickListener(this);
        currencyText = (TextView) findViewById(R.id.currency_text);
        // The currency symbol is set only when a config has loaded; otherwise the label keeps its
        // layout text.
        if (CommonAppConfig.getInstance().getConfig() != null) {
            currencyText.setText(CommonAppConfig.getInstance().getConfig().getSymbolCurrency());
        }
        findViewById(R.id.rl_select_bank_card).setOnClickListener(this);
        amountInput.requestFocus();
        // len marks where the agreement title starts, so only the appended part is tappable and
        // coloured; e.g. a 10-char prefix plus a 6-char title puts both spans on characters 10 to
        // 16.
        String textCheckMsg = WordUtil.getString(R.string.withdraw_agree_agreement);
        int len = textCheckMsg.length();
        textCheckMsg += WordUtil.getString(R.string.user_service_agreement);
        ClickableLinkSpan span = new ClickableLinkSpan(this, 2);
        SpannableString spannableString = new SpannableString(textCheckMsg);
        spannableString.setSpan(span, len, textCheckMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4176F2"));
        spannableString.setSpan(foregroundColorSpan, len, textCheckMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableString);
        // Without LinkMovementMethod, the ClickableLinkSpan would not react to taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        amountInput.addTextChangedListener(new InputLimitWatcher(this, 4));
        updateAvailableText();
        // AndroidX requires launchers to be registered before the activity is started, so this
        // cannot be moved into onClick or onResume.
        bankCardLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ProfileActivityResultCallback(this, 4)
        );
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
           String amount =  amountInput.getText().toString().trim();
           // A blank field stops here, before the agreement check, so the user sees the amount
           // prompt first.
           if(TextUtils.isEmpty(amount)){
               ToastUtil.show(WordUtil.getString(R.string.please_input_amount));
               return;
           }
            if (agreeCheckBox.isChecked()) {
                BigDecimal bigDecimalAmount = BigDecimal.ZERO;
                if(TextUtils.isEmpty(amount)){
                    bigDecimalAmount = BigDecimal.ZERO;
                } else{
                    try {
                        // Rounds to cents only to check the value: "0.005" becomes 0.01 and
                        // passes, "0.004" becomes 0.00 and is rejected, and non-numbers fall back
                        // to zero. The request still sends the trimmed raw text.
                        bigDecimalAmount =new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
                    }catch (Exception e){
                        bigDecimalAmount = BigDecimal.ZERO;
                    }

                }
                if (bigDecimalAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    ToastUtil.show(WordUtil.getString(R.string.please_input_amount));
                    return;
                }

                int type = accountType;
                WithdrawHttpCallback callback = new WithdrawHttpCallback(this, 2);
                String language = BaseHttpUtil.getLanguage();
                // Applies the withdrawal by GET; the reply is handled by the callback built with
                // code 2.
                HttpClient.getInstance().get("App.Cash.ApplyWithdrawal", "App.Cash.ApplyWithdrawal")
                        .params("uid", CommonAppConfig.getInstance().getUid())
                        .params("token", CommonAppConfig.getInstance().getToken())
                        .params("language", language)
                        .params("account_id", selectedCard != null ? selectedCard.getId() : 0)
                        .params("amount", amount)
                        .params("account_type", type)
                        .execute(callback);
            } else {
                ToastUtil.show(WordUtil.getString(R.string.please_agree_agreement_first));
            }
        } else if (v.getId() == R.id.rl_select_bank_card) {//选择银行卡
            Intent intent = new Intent(mContext, SelectBankCardActivity.class);
            // CLEAR_TOP reuses an existing picker instance in the task instead of stacking a new
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putParcelableArrayListExtra("bank_card_list", (ArrayList) cards);
            bankCardLauncher.launch(intent);
        } else if (v.getId() == R.id.auth_layout) {//已认证，跳转到用户认证状态查看页面，未认证，进行实名认证页面
            if (authInfo == null) {
                return;
            }
            // Only the string "1" counts as verified; any other value opens ID upload with source
            // 1.
            if (authInfo.getIsAuth().equals("1")) {
                UiHelper.startActivity(mContext, AuthenticatedActivity.class);
            } else {
                Intent intent = new Intent(mContext, UploadIDCardActivity.class);
                intent.putExtra("source", 1);
                mContext.startActivity(intent);
            }
        }

        // These checks are separate ifs, not part of the else-if chain above, so they run after
        // it. Each one checks one box and clears the other two, so the three boxes act like a
        // radio group. The card text and the no-card row also select the WeChat box.
        if(v.getId() == R.id.wx_check_box || v.getId() == R.id.card_info_text || v.getId() == R.id.no_card_layout){
            wxCheckBox.setChecked(true);
            aliCheckBox.setChecked(false);
            bankCheckBox.setChecked(false);
        }
        if(v.getId() == R.id.ali_check_box || v.getId() == R.id.tv_alipay_option){
            wxCheckBox.setChecked(false);
            aliCheckBox.setChecked(true);
            bankCheckBox.setChecked(false);
        }

        if(v.getId() == R.id.bank_check_box || v.getId() == R.id.tv_bank_card_option){
            wxCheckBox.setChecked(false);
            aliCheckBox.setChecked(false);
            bankCheckBox.setChecked(true);
        }
        // Opens the Alipay binding screen without changing which box is checked.
        if(v.getId() == R.id.bind_alipay_layout){
            UiHelper.startActivity(mContext, BindAlipayActivity.class);
        }

        if(v.getId() == R.id.tv_withdraw_record){
            Intent intent = new Intent(mContext, WithdrawRecordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        }
        if(v.getId() == R.id.wx_auth_layout){
            // Asks the WeChat SDK for a user-info auth code tagged "wx_withdraw"; the code comes
            // back as a WXAuthEvent handled in onWXAuthEvent.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wx_withdraw";
            CommonAppConfig.getInstance().getApi().sendReq(req);
        }
    }

    /**
     * 弹窗提示去认证
     */
    public static void showSexAuthDialog(WithdrawActivity activity) {
        // Static, so code outside the activity can show the prompt using only the instance; the
        // confirm action is handled by CertificationNavCallback.
        String title = WordUtil.getString(R.string.sex_auth_dialog_title);
        new DialogUtil.Builder(activity.mContext)
                .setCancelable(true)
                .setContent(title)
                .setCancelText(WordUtil.getString(R.string.cancel))
                .setConfirmText(WordUtil.getString(R.string.confirm))
                .setTitleShowStatus(View.GONE)
                .setClickCallback(new CertificationNavCallback())
                .build()
                .show();
    }

    /**
     * 更新显示可用余额
     */
    public final void updateAvailableText() {
        // Builds label + votes + currency name, so it must be called again after votes changes.
        availableText.setText(WordUtil.getString(R.string.amount_available_withdrawal)
                + votes + CommonAppConfig.getInstance().getNameCurrency());
    }

    /**
     * MAIN thread delivery lets the request and any UI work in its callback run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXAuthEvent(WXAuthEvent wxAuthEvent) {
        String code = wxAuthEvent.getCode();
        WithdrawHttpCallback callback = new WithdrawHttpCallback(this, 3);
        String language = BaseHttpUtil.getLanguage();
        // Binds the WeChat account by posting the auth code; the reply goes to the callback built
        // with code 3.
        HttpClient.getInstance().post("App.User.SetWxOpenId", "App.User.SetWxOpenId")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("code", code)
                .execute(callback);
    }

    /**
     * 更新显示当前默认选择的银行卡信息
     */
    public final void showSelectedCard() {
        // Needs selectedCard to be non-null. It swaps the no-card row for the card info view.
        selectedCardText.setText(selectedCard.getName() + "(" + selectedCard.getShortAccount() + ")");
        noCardLayout.setVisibility(View.GONE);
        cardInfoText.setVisibility(View.VISIBLE);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that onResume, which runs after this, reads the new "info"
        // extra.
        setIntent(intent);
    }

    /**
     * Same result as getContextOf and getContext; all three return the activity's mContext.
     */
    public static Context getActivityContext(WithdrawActivity withdrawActivity) {
        return withdrawActivity.mContext;
    }

    public static Context getContextOf(WithdrawActivity withdrawActivity) {
        return withdrawActivity.mContext;
    }

    /**
     * 获取实名认证状态
     * 获取当前账号的提现方式
     * 获取当前账号绑定的提现账户列表
     */
    @Override
    public final void onResume(){
        super.onResume();
        if (getIntent() != null) {
            // The extra is not removed here, so the reward dialog shows again on every resume
            // while this intent is current.
            String data = getIntent().getStringExtra("info");
            if (!TextUtils.isEmpty(data)) {
                ProfileAwardBean bean = JSON.parseObject(data).toJavaObject(ProfileAwardBean.class);
                DialogUtil.showRedDialog(mContext, bean.getName(), String.valueOf(bean.getAmount()));
            }
        }
        // These two requests run on every resume, so returning from the auth or binding screens
        // refreshes the status and the methods.
        AppApi.getRealAuthInfo(new AuthStatusCallback(this));
        WithdrawHttpCallback callback = new WithdrawHttpCallback(this,0);
        String language = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().get("App.Cash.GetWithdrawMethod", "App.Cash.GetWithdrawMethod")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("type", 1)
                .execute(callback);
        // The account list is fetched only on the first resume; later card choices come back
        // through bankCardLauncher.
        if(firstLoad){
            return;
        }
        firstLoad= true;
        //获取当前账号的提现账户信息
        AppApi.getUserAccountList(new WithdrawHttpCallback(this,1));
    }

    public static Context getContext(WithdrawActivity o) {
        return o.mContext;
    }

    /** After a withdrawal the balance of the reply is shown as the new available amount. */
    public final void onWithdrawSuccess() {
        // If the reply has no "votes" key, the old balance stays, and the text is still refreshed.
        String left = JSON.parseObject(resultInfo).getString("votes");
        if (left != null) {
            votes = left;
        }
        updateAvailableText();
    }
}
