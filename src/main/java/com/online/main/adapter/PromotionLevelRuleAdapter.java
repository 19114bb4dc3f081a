/*
 * Shows promotion level rules under a header row. Each row formats the rule's level and its
 * level-up requirement into localized strings. context and levelRules must be set before the list
 * is shown, since inflation and counting use them directly.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.bean.ConfigBean;
import com.online.common.utils.WordUtil;
import com.online.common.views.HeadVh;

import java.util.List;

public final class PromotionLevelRuleAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ConfigBean.PromotionLevelRule> levelRules;

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return -1;
        return 0;
    }

    @Override
    public int getItemCount() {
        // Header plus one row per rule.
        return levelRules.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PromotionLevelRuleAdapter$LevelRuleHolder) {
            // Position n shows levelRules[n - 1]. Position 0 holds a HeadVh and is skipped by the
            // instanceof test.
            ConfigBean.PromotionLevelRule rule = levelRules.get(position - 1);
            PromotionLevelRuleAdapter$LevelRuleHolder vh = (PromotionLevelRuleAdapter$LevelRuleHolder) holder;
            // Each format string is given the rule's level, or its level-up value, as its single
            // argument.
            vh.tvLevel.setText(String.format(WordUtil.getString(AppResources.string.big_level_prefix), rule.getLevel()));
            vh.tvProfitRate.setText(String.format(WordUtil.getString(AppResources.string.item_promotion_upgrade_requirements), rule.getLevelUp()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == -1) {
            return new HeadVh(inflater.inflate(R.layout.item_promotion_level_head, parent, false));
        }
        return new PromotionLevelRuleAdapter$LevelRuleHolder(inflater.inflate(R.layout.item_level_rule, parent, false));
    }

}
