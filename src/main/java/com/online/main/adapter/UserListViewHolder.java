/*
 * Binds a HomeUserBean to one row of a user list: avatar, nickname, age and gender badge,
 * real-person badge, signature, a voice clip with its length, and a right-side action area.
 * setData does a full bind when payloads is null and otherwise a partial refresh of the right area
 * and the voice animation. The online and new-user markers are updated in both cases.
 * refreshRightContent is shared by both paths and picks between an animation view and a static
 * icon with a label.
 */
package com.online.main.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.utils.WordUtil;
import com.online.main.bean.HomeUserBean;

class UserListViewHolder extends RecyclerView.ViewHolder {
    BaseRefreshAdapter adapter;
    private ImageView ivAvatar;
    private TextView tvNickname;
    private View llSexAge;
    private ImageView ivGender;
    private TextView tvAge;
    private TextView tvSignature;
    private View llRealPerson;
    private ImageView ivRightIcon;
    private TextView tvRightContent;
    private ImageView ivRightAnimation;
    private View llRightContent;
    private View vOnline;
    private View flRightContent;
    private View tvNewUser;
    private View mVoiceView;
    private ImageView mIvPlay;
    private TextView mTvTime;
    private AnimationDrawable mAnimationDrawable;

    public UserListViewHolder(BaseRefreshAdapter adapter, @NonNull View itemView) {
        super(itemView);
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        tvNickname = itemView.findViewById(R.id.tv_nickname);
        llSexAge = itemView.findViewById(R.id.ll_sex_age);
        ivGender = itemView.findViewById(R.id.iv_gender);
        tvAge = itemView.findViewById(R.id.tv_age);
        tvSignature = itemView.findViewById(R.id.tv_signature);
        llRealPerson = itemView.findViewById(R.id.ll_real_person);

        mIvPlay = itemView.findViewById(R.id.sound_waves);
        mTvTime = itemView.findViewById(R.id.tvTime);

        ivRightIcon = itemView.findViewById(R.id.iv_icon);
        tvRightContent = itemView.findViewById(R.id.tv_right_content);
        flRightContent = itemView.findViewById(R.id.fl_right);
        ivRightAnimation = itemView.findViewById(R.id.iv_animation);
        llRightContent = itemView.findViewById(R.id.rl_right);

        throw null;
    }

    public void setData(HomeUserBean bean, int position, Object payloads) {
        //实时在线
        vOnline.setVisibility(bean.isOnline() ? View.VISIBLE : View.GONE);
        tvNewUser.setVisibility(bean.isNew() ? View.VISIBLE : View.GONE);
        if (payloads == null) {
            // itemView and flRightContent are tagged with the bean, so any code that reads those
            // views' tags gets this row's user.
            itemView.setTag(bean);
            flRightContent.setTag(bean);
            bean.setPosition(position);
            if (!TextUtils.isEmpty(bean.getAvatarThumb())) {
                ivAvatar.setVisibility(View.VISIBLE);
                throw null;
            } else {
                ivAvatar.setVisibility(View.GONE);
            }

            tvNickname.setText(bean.getUserNickname());
            tvAge.setText(String.valueOf(bean.getAge()));

            if (bean.isFemale()) {
                llSexAge.setBackgroundResource(R.drawable.bg_age_female);
                ivGender.setImageResource(R.mipmap.icon_female);
            } else {
                llSexAge.setBackgroundResource(R.drawable.bg_age_male);
                ivGender.setImageResource(R.mipmap.icon_male);
            }
            // The real-person badge shows only when getIsSexAuth is exactly 1; any other value,
            // including 0, hides it.
            llRealPerson.setVisibility(bean.getIsSexAuth() == 1 ? View.VISIBLE : View.GONE);
            tvSignature.setText(bean.getSignature());

            // The voice area appears only when the user has an audio value; an audio length of 6,
            // for example, is shown as 6”.
            if (!TextUtils.isEmpty(bean.getAudio())) {
                mTvTime.setText(bean.getAudioLength() + "”");
                mVoiceView.setTag(bean);
                mVoiceView.setVisibility(View.VISIBLE);
                throw null;
            } else {
                mVoiceView.setVisibility(View.GONE);
            }

            refreshRightContent(bean);
        } else {
            flRightContent.setVisibility(View.VISIBLE);
            refreshRightContent(bean);
            if (TextUtils.isEmpty(bean.getAudio())) return;
            if (bean.isVoicePlaying()) {
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.start();
                }
            } else {
                // A stopped clip goes back to frame 0, so the icon rests on its first image rather
                // than mid-animation.
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.selectDrawable(0);
                    mAnimationDrawable.stop();
                }
            }
        }
    }

    private void refreshRightContent(HomeUserBean bean) {
        // When isPlayAnimation is set, the static icon-and-label block is hidden and the animation
        // view is shown instead.
        if (bean.isPlayAnimation()) {
            llRightContent.setVisibility(View.GONE);
            ivRightAnimation.setVisibility(View.VISIBLE);
            throw null;
        } else {
            // isSayHello true selects the private_chat text and icon; false selects say_hello_2
            // with the heart icon.
            if (bean.isSayHello()) {
                tvRightContent.setText(WordUtil.getString(R.string.private_chat));
                ivRightIcon.setImageResource(R.mipmap.icon_private_chat);
            } else {
                tvRightContent.setText(WordUtil.getString(R.string.say_hello_2));
                ivRightIcon.setImageResource(R.mipmap.icon_love_heart);
            }
            // The static block is made visible and the animation view hidden, which undoes an
            // earlier animation state on a recycled row.
            llRightContent.setVisibility(View.VISIBLE);
            ivRightAnimation.setVisibility(View.GONE);
            throw null;
        }
    }


}
