/*
 * Binds one membership-package card and reports taps on it. setData stores the bean, writes the
 * position into the bean, and fills the duration, price, daily rebate and currency texts. The
 * original price is struck through, and the card gets one of two styles depending on
 * bean.isChecked(). The click handler puts the last bound bean into the view's tag and forwards
 * the view to the adapter's itemClickListener, so the listener gets the package through
 * v.getTag().
 */
package com.online.main.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.bean.MemberCenterPackagesBean;

public class MemberCenterAdapter$MemberCenterItemHolder extends RecyclerView.ViewHolder {

   private final TextView tvTimeDay;
   private final TextView tvPrice;
   private final TextView tvUnit;
   private final TextView tvOriginalPrice;
   private final TextView tvDayPrice;
   private final TextView tvMemberCenterItemTitle;
   /**
    * Set by setData and read by the click handler. It stays null until the first bind.
    */
   private MemberCenterPackagesBean mPackagesBean;
   private final ConstraintLayout clMemberCenterItemBg;
   final MemberPackageAdapter adapter;


   public MemberCenterAdapter$MemberCenterItemHolder(MemberPackageAdapter adapter, @NonNull View itemView) {
      super(itemView);
         this.adapter = adapter;
         clMemberCenterItemBg = itemView.findViewById(R.id.cl_member_center_item_bg);
         tvTimeDay = itemView.findViewById(R.id.tv_time_day);
         tvPrice = itemView.findViewById(R.id.tv_price);
         tvUnit = itemView.findViewById(R.id.tv_unit);
         tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
         tvDayPrice = itemView.findViewById(R.id.tv_day_price);
         tvMemberCenterItemTitle = itemView.findViewById(R.id.tv_member_center_item_title);
         // The listener is read from the adapter on each click, so it can be set or replaced after
         // holders exist; when it is null, the tap only sets the tag.
         itemView.setOnClickListener((v) -> {
               v.setTag(this.mPackagesBean);
               View.OnClickListener itemClickListener = this.adapter.itemClickListener;
               if (itemClickListener != null) {
                  itemClickListener.onClick(v);
               }

         });
   }

   public void setData(MemberCenterPackagesBean bean, int position) {
         this.mPackagesBean = bean;
         // The position is written into the bean itself, so the click listener can find the row
         // from the tagged bean alone.
         bean.setPosition(position);
         tvTimeDay.setText(String.format(WordUtil.getString(AppResources.string.duration_day),bean.getDurationDay()));
         tvPrice.setText(bean.getPrice());
         tvDayPrice.setText(String.format(WordUtil.getString(AppResources.string.daily_rebate_num),bean.getDailyRebate()));
         // When the app config is null, the unit, original price and title are not written, and
         // they keep whatever text the view already had.
         if (CommonAppConfig.getInstance().getConfig() != null) {
            tvUnit.setText(CommonAppConfig.getInstance().getConfig().getSymbolCurrency());
            // The currency symbol goes in front of the original price, e.g. symbol "$" and
            // original price "30" show "$30".
            this.tvOriginalPrice.setText(CommonAppConfig.getInstance().getConfig().getSymbolCurrency() + bean.getOriginalPrice());
            // The currency name is joined to the average price before formatting, so the
            // average_price format receives one combined string.
            this.tvMemberCenterItemTitle.setText(String.format(WordUtil.getString(AppResources.string.average_price),(bean.getAveragePrice() + CommonAppConfig.getInstance().getConfig().getNameCurrency())));
         }

         // The strike-through flag is added with OR, so binding many times keeps it set and does
         // not toggle it.
         tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
         tvOriginalPrice.getPaint().setAntiAlias(true);
         // A checked card gets the checked backgrounds and the color_FF7000 text on all five
         // texts.
         if (bean.isChecked()) {
            this.clMemberCenterItemBg.setBackgroundResource(AppResources.drawable.bg_member_center_item);
            this.tvMemberCenterItemTitle.setBackgroundResource(AppResources.drawable.bg_member_center_item_title);
            this.tvDayPrice.setBackgroundResource(AppResources.drawable.bg_member_center_item_bottom);
            this.tvTimeDay.setTextColor(this.adapter.context.getResources().getColor(AppResources.color.color_FF7000));
            this.tvPrice.setTextColor(this.adapter.context.getResources().getColor(AppResources.color.color_FF7000));
            this.tvUnit.setTextColor(this.adapter.context.getResources().getColor(AppResources.color.color_FF7000));
            this.tvOriginalPrice.setTextColor(this.adapter.context.getResources().getColor(AppResources.color.color_FF7000));
            this.tvDayPrice.setTextColor(this.adapter.context.getResources().getColor(AppResources.color.color_FF7000));
         } else {
            // An unchecked card uses the "_no" backgrounds, color_44 for the main texts, color_99
            // for the struck price and color_66 for the daily line.
            this.clMemberCenterItemBg.setBackgroundResource(AppResources.drawable.bg_member_center_item_no);
            this.tvMemberCenterItemTitle.setBackgroundResource(AppResources.drawable.bg_member_center_item_title_no);
            this.tvDayPrice.setBackgroundResource(AppResources.drawable.bg_member_center_item_bottom_no);
            this.tvTimeDay.setTextColor(this.adapter.context.getResources().getColor(AppResources.color.color_44));
            this.tvPrice.setTextColor(this.adapter.context.getResources().getColor(AppResources.color.color_44));
            this.tvUnit.setTextColor(this.adapter.context.getResources().getColor(AppResources.color.color_44));
            this.tvOriginalPrice.setTextColor(this.adapter.context.getResources().getColor(AppResources.color.color_99));
            this.tvDayPrice.setTextColor(this.adapter.context.getResources().getColor(AppResources.color.color_66));
         }

   }

}
