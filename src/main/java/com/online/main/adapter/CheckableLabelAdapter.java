/*
 * Binds a list of ImpressBean labels into item_label rows whose look depends on the checked state.
 * In dark mode, fixed color resources set the fill, stroke and text color. In light mode, the four
 * color fields set only the stroke and the text color. When itemClickListener is set, each row
 * gets an ActionClickListener2 that carries its position and bean. The context, impressList and
 * color fields must be assigned before the first layout, because getItemCount and the binding read
 * them directly.
 */
package com.online.main.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.CommonAppContext;
import com.online.common.AppResources;
import com.online.common.bean.ImpressBean;
import com.online.common.utils.DpUtil;

import java.util.List;

public final class CheckableLabelAdapter extends RecyclerView.Adapter {

   public List impressList;
   /**
    * These four colors apply only in light mode; dark mode ignores them.
    */
   public int checkedTextColor;
   public int uncheckedStrokeColor;
   public int checkedStrokeColor;
   public int uncheckedTextColor;
   public LabelClickListener itemClickListener;
   public Context context;

   @Override
   public int getItemCount() {
      return this.impressList.size();
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      LabelAdapter$LabelViewHolder labelHolder = (LabelAdapter$LabelViewHolder) holder;
      ImpressBean impressBean = (ImpressBean) this.impressList.get(position);
      labelHolder.tvLabel.setText(impressBean.getName());
      // The stroke is 1dp, converted to pixels for the current screen density.
      int strokeWidth = DpUtil.dp2px(1);
      // The cast requires the label's background in item_label to be a GradientDrawable; the
      // drawable is recolored on every bind.
      GradientDrawable gradientDrawable = (GradientDrawable) labelHolder.tvLabel.getBackground();

      // Dark mode also sets the fill, so checked and unchecked chips differ in their background as
      // well as in their stroke.
      if (CommonAppContext.isDarkMode(context)) {
         if (impressBean.isChecked()) {
            gradientDrawable.setStroke(strokeWidth, context.getResources().getColor(AppResources.color.color_FFEDDF));
            gradientDrawable.setColor(context.getResources().getColor(AppResources.color.color_FFEDDF));
            labelHolder.tvLabel.setTextColor(context.getResources().getColor(AppResources.color.color_ff9f59));
         } else {
            gradientDrawable.setColor(context.getResources().getColor(AppResources.color.color_1D1F24));
            gradientDrawable.setStroke(strokeWidth, context.getResources().getColor(AppResources.color.color_1D1F24));
            labelHolder.tvLabel.setTextColor(context.getResources().getColor(AppResources.color.color_cc));
         }
      } else {
         // Light mode leaves the fill as the layout defines it and changes only the stroke and the
         // text.
         if (impressBean.isChecked()) {
            gradientDrawable.setStroke(strokeWidth, checkedStrokeColor);
            labelHolder.tvLabel.setTextColor(checkedTextColor);
         } else {
            gradientDrawable.setStroke(strokeWidth, uncheckedStrokeColor);
            labelHolder.tvLabel.setTextColor(uncheckedTextColor);
         }
      }


      if (this.itemClickListener != null) {
         // The listener captures the position and bean at bind time, so a row whose position
         // changes needs a rebind before its click reports the new position.
         holder.itemView.setOnClickListener(new ActionClickListener2(this, position, impressBean));
      }

   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_label, parent, false);
      return new LabelAdapter$LabelViewHolder(view);
   }
}
