/*
 * Caches the four views of one intimacy-level row, found once by id when the holder is built.
 * IntimacyAdapter reaches them through the static getters to set the icon, the row background and
 * the two texts.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;

public class IntimacyAdapter$IntimacyHolder extends RecyclerView.ViewHolder {

   /**
    * The fields are private and final, so code outside this class can read them only through the
    * getters below.
    */
   private final ImageView ivItemIntimacyIcon;
   private final View vItemIntimacyIcon;
   private final TextView tvItemIntimacyIconText;
   private final TextView tvItemIntimacyLiveText;

   public IntimacyAdapter$IntimacyHolder(@NonNull View itemView) {
      super(itemView);

      ivItemIntimacyIcon = itemView.findViewById(R.id.iv_item_intimacy_icon);
      vItemIntimacyIcon = itemView.findViewById(R.id.v_item_intimacy_icon);
      tvItemIntimacyIconText = itemView.findViewById(R.id.tv_item_intimacy_icon_text);
      tvItemIntimacyLiveText = itemView.findViewById(R.id.tv_item_intimacy_live_text);
   }

   /**
    * The static getters take the holder as an argument instead of being instance methods; each one
    * returns a single cached view.
    */
   public static ImageView getIvItemIntimacyIcon(IntimacyAdapter$IntimacyHolder holder) {
      return holder.ivItemIntimacyIcon;
   }

   public static TextView getTvItemIntimacyIconText(IntimacyAdapter$IntimacyHolder holder) {
      return holder.tvItemIntimacyIconText;
   }

   public static TextView getTvItemIntimacyLiveText(IntimacyAdapter$IntimacyHolder holder) {
      return holder.tvItemIntimacyLiveText;
   }

   public static View getVItemIntimacyIcon(IntimacyAdapter$IntimacyHolder holder) {
      return holder.vItemIntimacyIcon;
   }
}
