/*
 * Holds one row of a profit list and caches its four TextViews at construction. setData copies the
 * bean's add date, nickname and reward amount as they are, and formats the level. The adapter
 * reference is stored but not read in this class.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.bean.ProfitListBean;

class ProfitListAdapter$Vh extends RecyclerView.ViewHolder {
   final ProfitListAdapter adapter;
   TextView tvItemProfitTime;
   TextView tvItemProfitName;
   TextView tvItemProfitNum;
   TextView tvItemProfitLevel;

   public ProfitListAdapter$Vh(ProfitListAdapter adapter, View view) {
      super(view);
         this.adapter = adapter;
         this.tvItemProfitTime = view.findViewById(R.id.tv_item_profit_time);
         this.tvItemProfitName = view.findViewById(R.id.tv_item_profit_name);
         this.tvItemProfitNum = view.findViewById(R.id.tv_item_profit_num);
         this.tvItemProfitLevel = view.findViewById(R.id.tv_item_profit_level);
   }

   public void setData(ProfitListBean bean) {
         this.tvItemProfitTime.setText(bean.getAddDate());
         this.tvItemProfitName.setText(bean.getUserNickname());
         this.tvItemProfitNum.setText(bean.getRewardAmount());
         // The level goes through the level_num format string, so the label text comes from
         // resources and only the number comes from the bean.
         this.tvItemProfitLevel.setText(String.format(WordUtil.getString(AppResources.string.level_num),bean.getLevel()));
   }
}
