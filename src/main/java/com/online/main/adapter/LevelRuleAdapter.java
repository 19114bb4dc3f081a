/*
 * Lists level rules under a single header row. Position 0 is the header and each later position
 * shows one rule from rules, shifted down by one. getItemViewType tags the header with -1, and
 * onCreateViewHolder uses that value to choose between the header layout and the rule layout. The
 * context and rules fields are public and are read here without checks, so both must be set before
 * the list is shown.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.bean.LevelRule;
import com.online.common.utils.WordUtil;
import com.online.common.views.HeadVh;

import java.util.List;

public final class LevelRuleAdapter extends RecyclerView.Adapter {
    public Context context;
    public List rules;

    @Override
    public final int getItemCount() {
        // The extra 1 is the header row at position 0, so three rules give four rows.
        return this.rules.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i = position;
        if (holder instanceof LevelRuleAdapter$LevelRuleHolder){
            // Rows after the header are offset by one, so position 1 reads rules[0].
            LevelRule rule = (LevelRule) this.rules.get(i - 1);
            LevelRuleAdapter$LevelRuleHolder item = (LevelRuleAdapter$LevelRuleHolder) holder;
            item.tvLevel.setText(String.format(WordUtil.getString(AppResources.string.big_level_prefix), new Object[]{rule.getLevel()}));
            // The profit rate is scaled to a percentage and rounded to a whole number, so a rate
            // of 0.25 shows "25%".
            item.tvProfitRate.setText(Math.round(Float.valueOf(rule.getProfitRate()).floatValue() * 100.0f) +"%");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        LayoutInflater from = LayoutInflater.from(this.context);
        // The second parameter receives the view type from getItemViewType, where -1 marks the
        // header row.
        if (pos == -1) {
           View view = from.inflate(R.layout.big_item_rule_header, parent, false);
            return new HeadVh(view);
        } else {
           View view1 = from.inflate(R.layout.big_item_level_rule, parent, false);
            return new LevelRuleAdapter$LevelRuleHolder(view1);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int i = position;
        if (i == 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
