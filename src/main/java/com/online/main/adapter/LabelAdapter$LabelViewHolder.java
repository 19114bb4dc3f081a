/*
 * Holds the one TextView of an item_label row. CheckableLabelAdapter and ImpressLabelAdapter read
 * the package-private tvLabel field directly.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;

public class LabelAdapter$LabelViewHolder extends RecyclerView.ViewHolder {
   TextView tvLabel;

   public LabelAdapter$LabelViewHolder(@NonNull View itemView) {
      super(itemView);
      this.tvLabel = itemView.findViewById(R.id.tv_label);
   }
}
