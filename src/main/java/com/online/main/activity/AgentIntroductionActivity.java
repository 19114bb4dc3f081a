/*
 * Shows an agent level record with its rules and an apply or upgrade button, filled from a
 * level-rules request. main() wires up the header and views, takes the level list from the global
 * config if one is loaded, and requests the rules through AgentIntroCallback in mode 0.
 * bindAgentInfo fills the icon, texts, button style and a horizontal rule list from agentInfo,
 * which must be set before it runs. onClick sends an apply request at level 0 or an upgrade
 * request otherwise, and does nothing while agentInfo is missing or its status is 0.
 */
package com.online.main.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DpUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.AgentIntroductionAdapter;
import com.online.main.bean.AgentIntroductionBean;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.api.AppApi;
import app.callback.AgentIntroCallback;
import app.callback.AgentStatusCallback;

import java.util.ArrayList;
import java.util.List;

public class AgentIntroductionActivity extends AbsActivity implements View.OnClickListener {
    public static final int Companion = 0;
    public static final int INITIAL_LEVEL = 0;

    public ImageView backButton;
    public TextView titleText;
    public RecyclerView rulesView;
    public ImageView levelIcon;
    public TextView nameText;
    public TextView notesText;
    public TextView applyButton;
    public AgentIntroductionBean agentInfo;
    public AgentIntroductionAdapter ruleAdapter;
    /**
     * Raw list taken from the config; stays null if no config was loaded when main ran.
     */
    public List levelList;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_agent_introduction;
    }

    @Override
    public final void main() {
        super.main();
        FrameLayout headerView = findViewById(R.id.header);
        backButton = findViewById(R.id.back_btn);
        titleText = findViewById(R.id.title);
        titleText.setText(WordUtil.getString(AppResources.string.agent_introduction));
        titleText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // The title is left-aligned and padded 35dp from the start edge.
        titleText.setPadding(DpUtil.dp2px(35), 0, 0, 0);
        headerView.setBackgroundColor(getResources().getColor(AppResources.color.transparent));

        if (CommonAppConfig.getInstance().getConfig() != null) {
            levelList = CommonAppConfig.getInstance().getConfig().getLevelanchorlist();
        }

        levelIcon = findViewById(R.id.icon_iv);
        nameText = findViewById(R.id.tv_nickname);
        notesText = findViewById(R.id.tv_notes);
        rulesView = findViewById(R.id.rcylerl_rules);
        applyButton = findViewById(R.id.btn_apply);

        applyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Mode 0 marks this as the initial load; the upgrade path reuses the same callback class
        // with mode 1.
        HttpClient.getInstance()
                .get("App.Invite.GetAgentLevelRules", "App.Invite.GetAgentLevelRules")
                .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])
                .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])
                .params("language", BaseHttpUtil.getLanguage(), new boolean[0])
                .execute(new AgentIntroCallback(this, 0));
    }

    /**
     * Reads everything from activity.agentInfo without a null check, so agentInfo and its rule
     * list must be set before this is called.
     */
    public static void bindAgentInfo(AgentIntroductionActivity activity) {
        // 设置等级图标
        if (activity.agentInfo.getLevel() == 0) {
            // Levels 0 to 4 each map to one icon; any other level leaves the icon as it was.
            ImgLoader.display(activity.mContext, R.mipmap.primary_level, activity.levelIcon);
        } else if (activity.agentInfo.getLevel() == 1) {
            ImgLoader.display(activity.mContext, R.mipmap.bronze_level, activity.levelIcon);
        } else if (activity.agentInfo.getLevel() == 2) {
            ImgLoader.display(activity.mContext, R.mipmap.silver_level, activity.levelIcon);
        } else if (activity.agentInfo.getLevel() == 3) {
            ImgLoader.display(activity.mContext, R.mipmap.gold_level, activity.levelIcon);
        } else if (activity.agentInfo.getLevel() == 4) {
            ImgLoader.display(activity.mContext, R.mipmap.diamond_level, activity.levelIcon);
        }

        // 设置用户名
        activity.nameText.setText(activity.agentInfo.getName());
        // 设置备注信息
        activity.notesText.setText(activity.agentInfo.getNotes());
        // 设置按钮文本和背景
        activity.applyButton.setText(activity.agentInfo.getStatusName());
        // Status 0 gets the inactive background with black text, and any other status gets the
        // selected background with white text; onClick also ignores clicks while the status is 0.
        activity.applyButton.setBackgroundResource(activity.agentInfo.getStatus() == 0 ? AppResources.drawable.bg_no_login_next_step : AppResources.drawable.bg_select_login_next_step);
        activity.applyButton.setTextColor(activity.agentInfo.getStatus() == 0 ? activity.getResources().getColor(AppResources.color.black) : activity.getResources().getColor(AppResources.color.white));

        // 设置规则列表
        AgentIntroductionAdapter adapter = new AgentIntroductionAdapter();
        adapter.context = activity.mContext;
        // A new adapter is built on every call and the rules are copied into a fresh list, so
        // later changes to the bean's list do not reach the adapter.
        adapter.rules = new ArrayList<>(activity.agentInfo.getRules());
        // The adapter receives the current level as its flag.
        adapter.flag = activity.agentInfo.getLevel();
        activity.ruleAdapter = adapter;
        // Rules scroll horizontally.
        activity.rulesView.setLayoutManager(new LinearLayoutManager(activity.mContext, LinearLayoutManager.HORIZONTAL, false));
        activity.rulesView.setAdapter(activity.ruleAdapter);
        activity.ruleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            // The event is tracked before the guard, so it is logged even when the click then does
            // nothing.
            AnalyticsUtils.trackEvent(mContext, "apply_Agent", "apply_Agent", "applyAgent", null, null);
            if (agentInfo == null || agentInfo.getStatus() == 0) return;
            // Level 0 applies to become an agent, with the reply going to AgentStatusCallback;
            // higher levels upgrade, and that reply goes through AgentIntroCallback in mode 1
            // instead of 0.
            if (agentInfo.getLevel() == 0) {
                // 申请成为代理
                HttpClient.getInstance()
                        .get("App.Invite.ApplyAgent", "App.Invite.ApplyAgent")
                        .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])
                        .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])
                        .params("language", BaseHttpUtil.getLanguage(), new boolean[0])
                        .execute(new AgentStatusCallback(this));
            } else {
                AppApi.upgradeAgent(new AgentIntroCallback(this, 1));
            }
        }

        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }
}
