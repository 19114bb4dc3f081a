/*
 * Holds one video cell and caches the video_thumb image and the play_icon view, both found by id
 * at construction, for binding code to fill in.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;

class PhotoAdapter$VideoViewHolder extends RecyclerView.ViewHolder {
      ImageView thumb;
      ImageView playIcon;

   public PhotoAdapter$VideoViewHolder(@NonNull View itemView) {
      super(itemView);
      this.thumb = itemView.findViewById(R.id.video_thumb);
      this.playIcon = itemView.findViewById(R.id.play_icon);
   }
}
