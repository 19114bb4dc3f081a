/*
 * Holds one photo cell and caches its image_view ImageView at construction, so binding code can
 * load an image into it without looking it up again.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;

class PhotoAdapter$PhotoViewHolder extends RecyclerView.ViewHolder {

   ImageView imageView;

   public PhotoAdapter$PhotoViewHolder(@NonNull View itemView) {
      super(itemView);
      this.imageView = itemView.findViewById(R.id.image_view);
   }
}
