/*
 * Screen where the user writes and sends a summon message. `main()` binds the views and click
 * targets and, once app config is loaded, fills in the summon counter and the coin-name label.
 * Every `onResume` requests the summon preview and the current balance, so both are refreshed
 * after visiting recharge. Sending trims the text, refuses an empty message with a toast, and
 * otherwise posts it with a seconds timestamp. Help shows the rules only once `summonInfo` is
 * present.
 */
package com.online.main.activity;

import android.content.Context;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.bean.SummonPreInfo;
import com.online.main.fragment.ResponseHandler;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.callback.SummonPreInfoCallback;
import app.callback.SummonCallback;

import app.api.AppApi;

/**
 * @description: 用户求召唤界面
 */
public class UserSummonActivity extends AbsActivity implements View.OnClickListener {
    public static final int Companion = 0;
    /**
     * Shown as the count already used in the "used/total" summon counter.
     */
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout rechargeLayout;
    public TextView labelText;
    public EditText contentEdit;
    public TextView balanceText;
    public TextView coinHintText;

    /**
     * Stays null until it is assigned, and help clicks are ignored while it is null.
     */
    public SummonPreInfo summonInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_summons;
    }

    @Override
    public final void main() {
        TextView summonNumText;
        summonNumText = findViewById(R.id.tv_summon_number);
        TextView titleAppText = findViewById(R.id.tv_title_app);
        contentEdit = findViewById(R.id.tv_content);
        coinHintText = findViewById(R.id.tv_coin_hint);
        rechargeLayout = findViewById(AppResources.id.ll_go_recharge);
        TextView currCoinText = findViewById(AppResources.id.tv_curr_coin);
        balanceText = findViewById(AppResources.id.tv_balance);
        labelText = findViewById(R.id.tv_label);
        findViewById(R.id.iv_help).setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        // Without loaded config, both labels keep their layout text.
        if (CommonAppConfig.getInstance().getConfig() != null) {
            // With a config summon count of 5, this reads as the summon label followed by "0/5".
            summonNumText.setText(WordUtil.getString(AppResources.string.summon) + DEFAULT_VALUE + "/" + CommonAppConfig.getInstance().getConfig().getSummonCnt());
            currCoinText.setText(WordUtil.getString(AppResources.string.current) + CommonAppConfig.getInstance().getConfig().getCoinName() + "：");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_help && summonInfo != null) {
            DialogUtil.showSummonRule(mContext, summonInfo.getRules());
        }

        if (v.getId() == AppResources.id.ll_go_recharge) {
            RechargeActivity.forward(mContext);
        }
        if (v.getId() == R.id.tv_send) {
            AnalyticsUtils.trackEvent(mContext.getApplicationContext(), "common_click", "common_click", "commonClick", null, null);
            // Trimming means a message of only spaces counts as empty and is refused.
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(WordUtil.getString(AppResources.string.content_empty));
                return;
            }
            // Unix time in seconds; the same value goes to the request and to `SummonCallback`,
            // along with the content.
            long timestamp = System.currentTimeMillis() / 1000;
            AppApi.summons(content, timestamp, new SummonCallback(this, content, timestamp));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both requests fire on every resume, not only the first.
        AppApi.getSummonsPreview(new SummonPreInfoCallback(this));
        AppApi.getNewBalance(new ResponseHandler(21, this));
    }

    /**
     * Static accessors giving helper classes this activity's context.
     */
    public static Context contextForHelper1(UserSummonActivity o) {
        return o.mContext;
    }

    public static Context contextForHelper3(UserSummonActivity o) {
        return o.mContext;
    }

    public static Context contextOf(UserSummonActivity o) {
        return o.mContext;
    }
}
