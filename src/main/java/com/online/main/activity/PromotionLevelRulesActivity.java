/*
 * Shows the level rules in two places at once: a WebView that loads the rules URL from
 * CommonAppConfig, and a RecyclerView listing the level entries from the app config. main() sets
 * up the title, then the WebView, then the list. The list adapter is built only when a config
 * object exists. Without one, the RecyclerView gets no adapter and the adapter field stays null.
 */
package com.online.main.activity;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.bean.ConfigBean;
import com.online.common.utils.DpUtil;
import com.online.common.utils.WebViewBlackUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.PromotionLevelRuleAdapter;

import java.util.List;

public class PromotionLevelRulesActivity extends AbsActivity implements View.OnClickListener {
    public static final int Companion = 0;
    public TextView titleView;
    public RecyclerView recyclerView;
    public PromotionLevelRuleAdapter adapter;
    public WebView webView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_promotion_level_rules;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public final void main() {
        super.main();
        titleView = findViewById(R.id.titleView);
        titleView.setText(WordUtil.getString(AppResources.string.level_rules));
        // The title is aligned to the start and pushed in by a fixed 35dp left inset. The other
        // three paddings are zeroed.
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView.setPadding(DpUtil.dp2px(35),0,0,0);
        recyclerView = findViewById(R.id.rv_level_rules);
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放

        // JavaScript, the wide viewport and overview mode are all set before
        // WebViewBlackUtil.setBlack and loadUrl run, so they apply to the first page load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        //黑名单
        WebViewBlackUtil.setBlack(webView, mContext);
        // The URL comes from the config singleton on every main() call. It is not cached in this
        // class.
        webView.loadUrl(CommonAppConfig.getInstance().getMaleLevelRulesUrl());

        if (CommonAppConfig.getInstance().getConfig() != null) {
            List<ConfigBean.PromotionLevelRule> levelRules = CommonAppConfig.getInstance().getConfig().getLevelList();
            // This local shadows the field of the same name. It is stored into this.adapter only
            // after its context and levelRules are set. levelRules is passed as returned, even if
            // it is null or empty.
            PromotionLevelRuleAdapter adapter = new PromotionLevelRuleAdapter();
            adapter.context = this;
            adapter.levelRules = levelRules;
            this.adapter = adapter;
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        }
    }
}
