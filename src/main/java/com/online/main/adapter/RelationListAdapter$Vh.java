/*
 * Binds one user row in a relation list: avatar or placeholder, nickname, age and gender badge,
 * voice and real-person marks, and an optional follow button. Row clicks go to the adapter's
 * shared clickListener, which finds the user through the bean stored as the item view's tag. The
 * follow button calls AppApi.setAttent through the static onBeanClick bridge, with a callback tied
 * to this holder. Which rows show the follow button depends on the adapter's mode.
 */
package com.online.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.glide.ImgLoader;
import com.online.main.bean.ChatUserBean;

import app.api.AppApi;

class RelationListAdapter$Vh extends RecyclerView.ViewHolder {
    final RelationListAdapter adapter;
    ImageView ivAvatar;
    TextView tvNickname;
    View llSexAge;
    ImageView ivGender;
    TextView tvAge;
    View ivVoiceTag;
    View llRealPerson;
    View flLittleSecretary;
    View llSexAgeRealPerson;
    RelativeLayout rlItemRelationText;

    public RelationListAdapter$Vh(RelationListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvNickname = view.findViewById(R.id.tv_name_search);
        llSexAge = view.findViewById(R.id.ll_sex_age);
        ivGender = view.findViewById(R.id.iv_gender);
        tvAge = view.findViewById(R.id.tv_age);
        ivVoiceTag = view.findViewById(R.id.iv_voice_tag);
        llRealPerson = view.findViewById(R.id.ll_real_person);
        flLittleSecretary = view.findViewById(R.id.fl_little_secretary);
        llSexAgeRealPerson = view.findViewById(R.id.ll_sex_age_real_person);
        rlItemRelationText = view.findViewById(R.id.rl_item_relation_text);
        // One listener is shared by all rows. setData tags the item view with its bean so the
        // listener can tell the rows apart.
        view.setOnClickListener(adapter.clickListener);
    }

    /**
     * Static bridge that lets the click listener class call the private setAttention.
     */
    public static void onBeanClick(RelationListAdapter$Vh vh, ChatUserBean bean, View view) {
        vh.setAttention(bean, view);
    }

    private void setAttention(ChatUserBean bean, View view) {
        // The user id is sent as a string. Action code 2 tells the shared callback class which
        // response handling to use for this holder.
        AppApi.setAttent(String.valueOf(bean.getId()), new MultiActionHttpCallback(2, this));
    }

    public void setData(ChatUserBean bean) {
        this.itemView.setTag(bean);
        // Only modes 2 and 3 can show the follow button, and only for users whose getIsAttention
        // is not 1. All other modes hide it.
        if (this.adapter.mode == 2 || this.adapter.mode == 3) {
            if (bean.getIsAttention() == 1) {
                rlItemRelationText.setVisibility(View.GONE);
            } else {
                rlItemRelationText.setVisibility(View.VISIBLE);
            }
        } else {
            rlItemRelationText.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so that it carries the bean of the current row, not
        // the one from before recycling.
        rlItemRelationText.setOnClickListener(new ActionClickListener2(0, this, bean));
        // An empty avatar thumbnail shows the placeholder frame instead of the avatar image.
        if (TextUtils.isEmpty(bean.getAvatarThumb())) {
            ivAvatar.setVisibility(View.GONE);
            flLittleSecretary.setVisibility(View.VISIBLE);
        } else {
            flLittleSecretary.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.VISIBLE);
            ImgLoader.displayAvatar(RelationListAdapter.getContext(this.adapter), bean.getAvatarThumb(), ivAvatar);
        }
        tvNickname.setText(bean.getUserNickname());
        tvAge.setText(String.valueOf(bean.getAge()));
        // Female users get the female badge and icon, and they are the only users shown the
        // real-person mark.
        if (bean.isFemale()) {
            llSexAge.setBackgroundResource(AppResources.drawable.bg_age_female);
            ivGender.setImageResource(AppResources.mipmap.icon_female);
            llRealPerson.setVisibility(View.VISIBLE);
        } else {
            llSexAge.setBackgroundResource(AppResources.drawable.bg_age_male);
            ivGender.setImageResource(AppResources.mipmap.icon_male);
            llRealPerson.setVisibility(View.GONE);
        }
        // The voice tag is shown only when the user has a non-empty audio value.
        if (TextUtils.isEmpty(bean.getAudio())) {
            ivVoiceTag.setVisibility(View.GONE);
        } else {
            ivVoiceTag.setVisibility(View.VISIBLE);
        }
        // The combined verified badge is shown only when isSexAuth is true.
        llSexAgeRealPerson.setVisibility(!bean.isSexAuth() ? View.GONE : View.VISIBLE);
    }
}
