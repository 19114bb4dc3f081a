/*
 * Holds one row of a like or tip list, showing the avatar, nickname and time. The adapter's tag
 * chooses the row style: "like" gives the liked icon and hides the count view, and any other tag
 * gives the tipped icon and shows it.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.glide.ImgLoader;
import com.online.main.R;
import com.online.main.bean.AvatarBean;

class LikeTipListAdapter$Vh extends RecyclerView.ViewHolder {

   final LikeTipAdapter adapter;
   ImageView mAvatar;
   TextView mName;
   ImageView mIvLogo;

   View mTvCnt;
   TextView mTvTime;

   public LikeTipListAdapter$Vh(LikeTipAdapter adapter, View view) {
      super(view);
         this.adapter = adapter;
         this.mAvatar = view.findViewById(R.id.avatar);
         this.mName = view.findViewById(R.id.name);
         this.mIvLogo = view.findViewById(R.id.iv_logo);
         this.mTvCnt = view.findViewById(R.id.tv_cnt);
         this.mTvTime = view.findViewById(R.id.tv_time);
         // The style is fixed once, when the holder is built, so the adapter's tag must be set
         // before rows are created; later changes to the tag do not restyle holders that already
         // exist.
         this.mIvLogo.setImageResource("like".equals(adapter.tag) ? AppResources.mipmap.icon_liked : AppResources.mipmap.icon_tiped);
         // 8 is View.GONE and 0 is View.VISIBLE.
         this.mTvCnt.setVisibility("like".equals(adapter.tag) ? 8 : 0);
   }

   public void setData(AvatarBean bean) {
         ImgLoader.displayAvatar(LikeTipAdapter.getContext(adapter), bean.getAvatarThumb(), this.mAvatar);
         this.mName.setText(bean.getUserNickname());
         this.mTvTime.setText(bean.getAddTime());
   }

}
