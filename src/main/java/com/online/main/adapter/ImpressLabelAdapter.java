/*
 * Shows ImpressBean labels in item_label rows, each drawn in the bean's own color string. The
 * color becomes both the 1dp outline and the text color. context and impressList must be set
 * before the RecyclerView lays out.
 */
package com.online.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.bean.ImpressBean;
import com.online.common.utils.DpUtil;

import java.util.List;

public final class ImpressLabelAdapter extends RecyclerView.Adapter {

   public List impressList;
   public Context context;

   @Override
   public int getItemCount() {
      return this.impressList.size();
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      LabelAdapter$LabelViewHolder labelHolder = (LabelAdapter$LabelViewHolder)holder;
      ImpressBean impressBean = (ImpressBean)this.impressList.get(position);
      labelHolder.tvLabel.setText(impressBean.getName());
      GradientDrawable gradientDrawable = (GradientDrawable)labelHolder.tvLabel.getBackground();
      // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
      // IllegalArgumentException on any other string, so a malformed bean color stops the bind.
      int color = Color.parseColor(impressBean.getColor());
      // Only the stroke is recolored; the fill stays as item_label defines it.
      gradientDrawable.setStroke(DpUtil.dp2px(1), color);
      labelHolder.tvLabel.setTextColor(color);
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_label, parent, false);
      return new LabelAdapter$LabelViewHolder(view);
   }
}
