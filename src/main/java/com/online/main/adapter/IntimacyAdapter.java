/*
 * Lists the level rules of an IntimacyBean, one row per rule. The row whose level equals the
 * bean's current level gets the bg_intimacy_item_v background, and every other row gets
 * bg_intimacy_item_n. Each row shows the rule's upper bound and its level prefix with the rule
 * name. intimacyBean and context must be assigned before the list is attached.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.utils.WordUtil;
import com.online.main.bean.IntimacyBean;

public final class IntimacyAdapter extends RecyclerView.Adapter {
   public IntimacyBean intimacyBean;
   public Context context;

   @Override
   public int getItemCount() {
      // The row count is the size of the rule list, so a bean with no rules gives an empty list.
      return this.intimacyBean.getLevelRules().size();
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // Holders of any other type are left unbound.
      if (holder instanceof IntimacyAdapter$IntimacyHolder) {
         IntimacyBean.LevelRule intimacyRule = (IntimacyBean.LevelRule)this.intimacyBean.getLevelRules().get(position);
         IntimacyAdapter$IntimacyHolder intimacyHolder = (IntimacyAdapter$IntimacyHolder)holder;
         // Both branches set the same icon; only the background of the small view marks the
         // current level.
         if (this.intimacyBean.getLevel() == intimacyRule.getLevel()) {
            IntimacyAdapter$IntimacyHolder.getIvItemIntimacyIcon(intimacyHolder).setImageResource(R.drawable.intimacy_icon);
            IntimacyAdapter$IntimacyHolder.getVItemIntimacyIcon(intimacyHolder).setBackgroundResource(AppResources.drawable.bg_intimacy_item_v);
         } else {
            IntimacyAdapter$IntimacyHolder.getIvItemIntimacyIcon(intimacyHolder).setImageResource(R.drawable.intimacy_icon);
            IntimacyAdapter$IntimacyHolder.getVItemIntimacyIcon(intimacyHolder).setBackgroundResource(AppResources.drawable.bg_intimacy_item_n);
         }

         // The intimacy_intimacy_num format string receives the rule's upper bound.
         IntimacyAdapter$IntimacyHolder.getTvItemIntimacyIconText(intimacyHolder).setText(String.format(WordUtil.getString(AppResources.string.intimate_intimacy_num), intimacyRule.getUp()));
         // The level_prefix format receives the rule level, and the rule name is appended after
         // it, e.g. level 3 with name N shows the formatted prefix for 3 followed by N.
         IntimacyAdapter$IntimacyHolder.getTvItemIntimacyLiveText(intimacyHolder).setText(String.format(WordUtil.getString(AppResources.string.level_prefix), intimacyRule.getLevel()) + intimacyRule.getName());
      }

   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_intimacy, parent, false);
      return new IntimacyAdapter$IntimacyHolder(view);
   }
}
