/*
 * Holds an add-item cell. It caches no child views and keeps only the base ViewHolder state.
 */
package com.online.main.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class PhotoAdapter$AddViewHolder extends RecyclerView.ViewHolder {
   public PhotoAdapter$AddViewHolder(@NonNull View itemView) {
      super(itemView);
   }
}
