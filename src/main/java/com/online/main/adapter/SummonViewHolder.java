/*
 * Holds one row of the summon result list and binds a SummonResultItem to it: avatar, nickname,
 * age and gender badge, real-person badge, and either the last message text or a voice clip with
 * its length and play animation. A tap on the voice view goes to the adapter's shared
 * summonCallback. A tap on the go-chat area logs an analytics event and opens a one-to-one chat.
 * Both click targets read the bean from their view tag, so setData must run before a click can be
 * handled.
 */
package com.online.main.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.glide.ImgLoader;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.SummonResultItem;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

class SummonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView mImg;
    private TextView tvNickname;
    private View llSexAge;
    private ImageView ivGender;
    private TextView tvAge;
    private TextView tvLastMsg;
    View llGoChat;
    private View mVoiceView;
    private ImageView mIvPlay;
    private TextView mTvTime;
    private AnimationDrawable mAnimationDrawable;
    private final LinearLayout llSexAgeRealPerson;
    final SummonListAdapter adapter;

    public SummonViewHolder(SummonListAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        mVoiceView = itemView.findViewById(R.id.vVoice);
        mImg = itemView.findViewById(R.id.iv_avatar);
        tvNickname = itemView.findViewById(R.id.tv_nickname);
        llSexAge = itemView.findViewById(R.id.ll_sex_age);
        ivGender = itemView.findViewById(R.id.iv_gender);
        tvAge = itemView.findViewById(R.id.tv_age);
        tvLastMsg = itemView.findViewById(R.id.tv_last_msg);
        mVoiceView = itemView.findViewById(R.id.vVoice);
        mIvPlay = itemView.findViewById(R.id.ivPlay);
        mTvTime = itemView.findViewById(R.id.tvTime);
        llGoChat = itemView.findViewById(R.id.ll_go_chat);
        llSexAgeRealPerson = itemView.findViewById(R.id.ll_sex_age_real_person);
        // Assumes ivPlay's drawable is an AnimationDrawable; a missing drawable leaves
        // mAnimationDrawable null, and the bind code checks for that before each use.
        mAnimationDrawable = (AnimationDrawable) mIvPlay.getDrawable();
        mVoiceView.setOnClickListener(adapter.summonCallback);
        llGoChat.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.ll_go_chat) {
            // setData set this tag to the row's bean, so the chat opens with that row's user id,
            // nickname and avatar.
            SummonResultItem bean = (SummonResultItem) v.getTag();
            AnalyticsUtils.trackEvent(SummonListAdapter.getResultContext(adapter), "gochat_click", "gochat_click", "GoChatClickSummon",
                    null, null);
            TUIC2CChatActivity.startChatActivity(SummonListAdapter.getEmptyContext(adapter), String.valueOf(bean.getToUid()),
                    bean.getUserNickname(), bean.getAvatarThumb(), true);
        }
    }

    public void setData(SummonResultItem bean, int position, Object payloads) {
        mVoiceView.setTag(bean);
        llGoChat.setTag(bean);
        bean.setPosition(position);
        // A null payload means a full bind. A non-null payload skips the profile fields and only
        // refreshes the tags, the position and the message or voice part below.
        if (payloads == null) {
            llSexAgeRealPerson.setVisibility(bean.getIsSexAuth() == 1 ? View.VISIBLE : View.GONE);
            tvNickname.setText(bean.getUserNickname());
            tvAge.setText(String.valueOf(bean.getAge()));
            if (bean.isFemale()) {
                llSexAge.setBackgroundResource(R.drawable.bg_age_female);
                ivGender.setImageResource(R.mipmap.icon_female);
            } else {
                llSexAge.setBackgroundResource(R.drawable.bg_age_male);
                ivGender.setImageResource(R.mipmap.icon_male);
            }
            ImgLoader.display(SummonListAdapter.getSummonContext(adapter), bean.getAvatarThumb(), mImg);
        }
        if (TextUtils.isEmpty(bean.getLastMessage())) {
            tvLastMsg.setVisibility(View.GONE);
            mVoiceView.setVisibility(View.VISIBLE);
            // An audio length of 15 gives the text 15”. The text is only reset when it differs, so
            // a partial rebind leaves the view untouched.
            String timeNew = bean.getAudioLength() + "”";
            if (!timeNew.equals(mTvTime.getText().toString())) {
                mTvTime.setText(timeNew);
            }
            if (bean.isVoicePlaying()) {
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.start();
                }
            } else {
                // When the clip is not playing, the animation is reset to its first frame before
                // stopping, so an idle row shows the still image.
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.selectDrawable(0);
                    mAnimationDrawable.stop();
                }
            }
        } else {
            // shows "[@customX]" tags as "[X]"
            String lastMessageStr = bean.getLastMessage().replaceAll("\\[@custom(.*?)\\]", "[$1]");
            // The lazy .*? keeps several tags apart: "[@customA] hi [@customB]" becomes "[A] hi
            // [B]" rather than one span running from the first bracket to the last.
            if (!lastMessageStr.equals(tvLastMsg.getText().toString())) {
                tvLastMsg.setText(bean.getLastMessage().replaceAll("\\[@custom(.*?)\\]", "[$1]"));
            }
            tvLastMsg.setVisibility(View.VISIBLE);
            mVoiceView.setVisibility(View.GONE);
        }
    }
}
