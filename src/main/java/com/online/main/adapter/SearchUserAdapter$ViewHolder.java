/*
 * Binds one search result: avatar, nickname, signature, age and a gender badge. The bound user is
 * stored so the type-5 click listener made in the constructor can read it through getHomeUserBean.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.CommonAppContext;
import com.online.common.glide.ImgLoader;
import com.online.common.utils.DpUtil;
import com.online.common.utils.ViewUtil;
import com.online.main.bean.HomeUserBean;

public class SearchUserAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * The holder belongs to SearchUserAdapter2 and uses its context to load avatars.
     */
    final SearchUserAdapter2 adapter;
    private final LinearLayout llSexAge;
    private final ImageView ivAvatarSearch;
    private final ImageView ivGender;
    private final TextView tvNameSearch;
    private final TextView tvAge;
    private final TextView tvSignatureSearch;
    private HomeUserBean homeUserBean;

    public SearchUserAdapter$ViewHolder(SearchUserAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.ivAvatarSearch = view.findViewById(R.id.iv_avatar_search);
        this.tvNameSearch = view.findViewById(R.id.tv_name_search);
        this.llSexAge = view.findViewById(R.id.ll_sex_age);
        this.ivGender = view.findViewById(R.id.iv_gender);
        this.tvAge = view.findViewById(R.id.tv_age);
        this.tvSignatureSearch = view.findViewById(R.id.tv_signature_search);
        // Click type 5 with this holder, which the listener reads back through getHomeUserBean.
        view.setOnClickListener(new TypedClickListener(5, this));
    }

    public static HomeUserBean getHomeUserBean(SearchUserAdapter$ViewHolder holder) {
        return holder.homeUserBean;
    }

    public void setData(HomeUserBean bean) {
        // Saved before the views are set, so a click always reports the user of the current bind.
        this.homeUserBean = bean;
        ImgLoader.displayAvatar(this.adapter.context, this.homeUserBean.getAvatarThumb(), this.ivAvatarSearch);
        this.tvNameSearch.setText(this.homeUserBean.getUserNickname());
        this.tvSignatureSearch.setText(this.homeUserBean.getSignature());
        this.tvAge.setText(String.valueOf(this.homeUserBean.getAge()));
        // Female users get a gender icon of 10.76 by 10.38 dp, converted to pixels, plus the
        // female icon, background and age color. The return skips the male settings.
        if (this.homeUserBean.isFemale()) {
            ViewUtil.resetViewLayoutParams(this.ivGender, DpUtil.dp2pxByF(10.76f), DpUtil.dp2pxByF(10.38f));
            this.ivGender.setImageResource(AppResources.mipmap.icon_female);
            this.llSexAge.setBackgroundResource(AppResources.drawable.bg_age_female);
            this.tvAge.setTextColor(CommonAppContext.getInstance().getColor(AppResources.color.color_FF706D));
            return;
        }
        // Male users get a 10.18 by 10.17 dp icon. The size is set again on every bind, so a
        // recycled holder does not keep the size from its last bind.
        ViewUtil.resetViewLayoutParams(this.ivGender, DpUtil.dp2pxByF(10.18f), DpUtil.dp2pxByF(10.17f));
        this.ivGender.setImageResource(AppResources.mipmap.icon_male);
        this.llSexAge.setBackgroundResource(AppResources.drawable.bg_age_male);
        this.tvAge.setTextColor(CommonAppContext.getInstance().getColor(AppResources.color.color_6dbaff));
    }
}
