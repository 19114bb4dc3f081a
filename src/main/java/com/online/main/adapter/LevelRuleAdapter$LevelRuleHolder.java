/*
 * Holds the level and profit-rate TextViews of one level-rule row. Both are looked up once, at
 * construction, so binding code can set them on each reuse.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;

public class LevelRuleAdapter$LevelRuleHolder extends RecyclerView.ViewHolder {


    public LevelRuleAdapter$LevelRuleHolder(@NonNull View itemView) {
        super(itemView);
        this.tvLevel = itemView.findViewById(R.id.tv_level);
        this.tvProfitRate = itemView.findViewById(R.id.tv_profit_rate);
    }

    TextView tvLevel;
    TextView tvProfitRate;




}
