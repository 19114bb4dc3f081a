/*
 * Shows the level rules in two forms: a web page loaded from the configured level-rules URL, and a
 * RecyclerView of the level entries held in the app config.
 */
package com.online.main.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.utils.WebViewBlackUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.LevelRuleAdapter;

import java.util.List;

public class LevelRulesActivity extends AbsActivity {

    public static final int DEFAULT_VALUE = 0;

    public WebView rulesWebView;
    public List levelList;
    public RecyclerView recyclerView;
    public LevelRuleAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_level_rules;
    }

    @Override
    public final void main() {
        setTitle(WordUtil.getString(AppResources.string.level_rules));
        // When the config is missing, levelList stays null and the adapter receives null rules.
        if (CommonAppConfig.getInstance().getConfig() != null) {
            levelList = CommonAppConfig.getInstance().getConfig().getLevelanchorlist();
        }
        recyclerView = findViewById(R.id.rv_level_rules);
        adapter = new LevelRuleAdapter();
        adapter.context = mContext;
        adapter.rules = levelList;
        rulesWebView = findViewById(R.id.web_view);
        WebSettings ws = rulesWebView.getSettings();
        // Wide viewport together with overview mode scales the page to the screen width, and
        // JavaScript is enabled for the page's scripts.
        ws.setUseWideViewPort(true);
        ws.setJavaScriptEnabled(true);
        ws.setLoadWithOverviewMode(true);
        WebViewBlackUtil.setBlack(rulesWebView, mContext);
        rulesWebView.loadUrl(CommonAppConfig.getInstance().getLevelRulesUrl());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Refreshes the list after the adapter is attached, so rules assigned before setAdapter
        // are drawn.
        adapter.notifyDataSetChanged();
    }
}
