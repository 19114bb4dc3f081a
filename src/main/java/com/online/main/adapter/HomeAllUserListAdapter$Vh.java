/*
 * Binds one user card in the all-users list from a HomeUserBean: online state, avatar, name,
 * gender and age badge, verification icons, chat mode, introduction, signature, voice clip and a
 * greeting button. The constructor finds the views once and wires a horizontal icon strip plus the
 * adapter's click listeners; setData then fills them on each bind. The row and greeting button are
 * tagged with the bean, and the bean records its position, which click handling and the say-hello
 * response use to find the row to refresh. A non-null valueObject limits the bind to status, chat
 * mode and greeting text.
 */
package com.online.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.custom.ItemDecoration;
import com.online.common.glide.ImgLoader;
import com.online.common.utils.WordUtil;
import com.online.main.bean.HomeUserBean;

import java.util.ArrayList;
import java.util.List;

class HomeAllUserListAdapter$Vh extends RecyclerView.ViewHolder {
    final AllUserListAdapter adapter;

    private final ImageView ivAllHomeAvaBgOnline;
    private final ImageView ivAllHomeAvaBgOffline;

    private final ImageView ivAvatar;

    private final View vOnline;

    private final View vOffline;

    private final TextView tvName;

    private final LinearLayout llSexAge;
    private final ImageView ivGender;
    private final TextView tvAge;

    private final ImageView ivCertification;

    private final LinearLayout llAllHomeVoiceBar;
    private final TextView tvVoiceNum;

    private final LinearLayout llChatModel;
    private final ImageView ivChatMode;
    private final TextView tvChatMode;

    private final TextView tvIntroduction;
    private final TextView tvSignature;

    private final TextView tvSayHello;

    /**
     * Feeds the horizontal strip of verification icons; it is given a fresh list on every full
     * bind.
     */
    private UserLabelImgAdapter mLabelImgAdapter;
    private final RecyclerView rvLabelImg;

    public HomeAllUserListAdapter$Vh(AllUserListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        this.ivAllHomeAvaBgOnline = itemView.findViewById(R.id.iv_all_home_ava_bg_online);
        this.ivAllHomeAvaBgOffline = itemView.findViewById(R.id.iv_all_home_ava_bg_offline);

        this.ivAvatar = itemView.findViewById(R.id.iv_avatar);

        this.vOnline = itemView.findViewById(R.id.v_online);
        this.vOffline = itemView.findViewById(R.id.v_offline);

        this.tvName = itemView.findViewById(R.id.tv_name);

        this.llSexAge = itemView.findViewById(R.id.ll_sex_age);

        this.ivGender = itemView.findViewById(R.id.iv_gender);

        this.tvAge = itemView.findViewById(R.id.tv_age);

        this.ivCertification = itemView.findViewById(R.id.iv_certification);

        this.llAllHomeVoiceBar = itemView.findViewById(R.id.ll_all_home_voice_bar);

        this.ivChatMode = itemView.findViewById(R.id.iv_chat_mode);

        this.tvChatMode = itemView.findViewById(R.id.tv_chat_mode);

        this.llChatModel = itemView.findViewById(R.id.ll_chat_model);

        this.tvVoiceNum = itemView.findViewById(R.id.tv_voice_num);

        this.tvIntroduction = itemView.findViewById(R.id.tv_introduction);

        this.tvSayHello = itemView.findViewById(R.id.tv_say_hello);

        this.tvSignature = itemView.findViewById(R.id.tv_signature);

        rvLabelImg = itemView.findViewById(R.id.rv_label_img);

        ItemDecoration labelImgItemDecoration = new ItemDecoration(AllUserListAdapter.decorationContext(adapter), 0,
                10.0F, 20.0F);
        mLabelImgAdapter = new UserLabelImgAdapter(AllUserListAdapter.labelAdapterContext(adapter));
        // Horizontal, non-reversed layout so the verification icons sit in one row.
        rvLabelImg.setLayoutManager(
                new LinearLayoutManager(AllUserListAdapter.layoutManagerContext(adapter),
                        LinearLayoutManager.HORIZONTAL, false));
        rvLabelImg.addItemDecoration(labelImgItemDecoration);
        rvLabelImg.setAdapter(mLabelImgAdapter);

        //点击事件
        itemView.setOnClickListener(adapter.clickListener);
        // The greeting button and the card share the bean tag set in setData, so the handler for
        // either can read the user from the clicked view.
        tvSayHello.setOnClickListener(adapter.listener);
        llAllHomeVoiceBar.setOnClickListener(adapter.longClickListener);
    }

    /**
     * Greeting text follows the say-hello flag: once greeted, the button offers a private chat,
     * otherwise a greeting.
     */
    private void refreshRightContent(HomeUserBean bean) {
        //根据IsSayHello判断显示私聊/跟TA打招呼
        if (bean.isSayHello()) {
            tvSayHello.setText(WordUtil.getString(R.string.private_chat));
        } else {
            tvSayHello.setText(WordUtil.getString(R.string.say_hello_2));
        }
    }

    /**
     * potion is the adapter position stored into the bean; a null valueObject means a full bind,
     * anything else a partial refresh of a row already bound.
     */
    public void setData(HomeUserBean bean, int potion, Object valueObject) {
        // Online and offline markers, and the two avatar backgrounds, are toggled as pairs with
        // INVISIBLE so the layout keeps its size whichever one shows.
        this.vOnline.setVisibility(bean.isOnline() ? View.VISIBLE : View.INVISIBLE);
        this.vOffline.setVisibility(bean.isOnline() ? View.INVISIBLE : View.VISIBLE);

        this.ivAllHomeAvaBgOnline.setVisibility(bean.isOnline() ? View.VISIBLE : View.INVISIBLE);
        this.ivAllHomeAvaBgOffline.setVisibility(bean.isOnline() ? View.INVISIBLE : View.VISIBLE);

        // Reset to visible first because a recycled view may still be hidden from an earlier user
        // with an unknown status.
        this.llChatModel.setVisibility(View.VISIBLE);
        //1.视频     2.语音      3.聊天
        if (bean.getCurrentStatus() == 1) {
            this.ivChatMode.setImageResource(R.drawable.icon_home_video);
            this.tvChatMode.setText(WordUtil.getString(R.string.can_video));
            this.tvChatMode.setTextSize(10);
        } else if (bean.getCurrentStatus() == 2) {
            this.ivChatMode.setImageResource(R.drawable.icon_home_voice);
            this.tvChatMode.setText(WordUtil.getString(R.string.can_voice));
            this.tvChatMode.setTextSize(8);
        } else if (bean.getCurrentStatus() == 3) {
            this.ivChatMode.setImageResource(R.drawable.icon_home_chat);
            this.tvChatMode.setText(WordUtil.getString(R.string.can_chat));
            this.tvChatMode.setTextSize(8);
        } else {
            // Any status other than 1, 2 or 3, such as 0, hides the chat-mode badge.
            this.llChatModel.setVisibility(View.GONE);
        }

        if (valueObject == null) {
            itemView.setTag(bean);
            this.tvSayHello.setTag(bean);
            // Stored so the say-hello response can compute which row to notify after the greeting
            // succeeds.
            bean.setPosition(potion);

            // No thumbnail hides the avatar view entirely rather than leaving a stale image from a
            // recycled row.
            if (TextUtils.isEmpty(bean.getAvatarThumb())) {
                this.ivAvatar.setVisibility(View.GONE);
            } else {
                this.ivAvatar.setVisibility(View.VISIBLE);
                ImgLoader.displayCircle(AllUserListAdapter.avatarContext(adapter),
                        bean.getAvatarThumb(),
                        this.ivAvatar);
            }

            this.tvName.setText(bean.getUserNickname());

            this.tvAge.setText(String.valueOf(bean.getAge()));

            // Female users get the female badge background, icon and age colour; every other user
            // falls through to the male style.
            if (bean.isFemale()) {
                this.llSexAge.setBackgroundResource(R.drawable.bg_age_female);
                this.ivGender.setImageResource(R.mipmap.icon_female);
                this.tvAge.setTextColor(
                        AllUserListAdapter.femaleColorContext(adapter).getResources().getColor(R.color.color_FF706D));
            } else {
                this.llSexAge.setBackgroundResource(R.drawable.bg_age_male);
                this.ivGender.setImageResource(R.mipmap.icon_male);
                this.tvAge.setTextColor(
                        AllUserListAdapter.maleColorContext(adapter).getResources().getColor(R.color.color_6dbaff));
            }

            // Built fresh per bind: a female user gets three icons (sex, phone, email), anyone
            // else two (phone, email), each in its verified or unverified form.
            List<Integer> labelImg = new ArrayList<>();

            if (bean.isFemale()) {
                labelImg.add(bean.isSexAuth() ?
                        R.mipmap.icon_sex_auth : R.mipmap.icon_sex_unauth);
            }
            labelImg.add(bean.isMobileAuth() ?
                    R.mipmap.icon_phone_auth : R.mipmap.icon_phone_unauth);
            labelImg.add(bean.isEmailAuth() ?
                    R.mipmap.icon_email_auth : R.mipmap.icon_email_unauth);

            mLabelImgAdapter.setList(labelImg);

            this.tvIntroduction.setText(bean.getIntroduction());

            this.tvSignature.setText(bean.getSignature());
            // Hidden when the signature is null or empty so it takes no space.
            this.tvSignature.setVisibility(
                    TextUtils.isEmpty(bean.getSignature()) ? View.GONE : View.VISIBLE);

            //如果音频为空则隐藏播放框，否则显示播放框，并设置播放音频所需数据
            if (TextUtils.isEmpty(bean.getAudio())) {
                this.llAllHomeVoiceBar.setVisibility(View.GONE);
            } else {
                // Audio length is shown with a trailing closing quote mark, for example 12 becomes
                // 12”.
                this.tvVoiceNum.setText(bean.getAudioLength() + "”");
                // The tag gives the voice-bar click handler the bean whose clip it plays.
                this.llAllHomeVoiceBar.setTag(bean);
                this.llAllHomeVoiceBar.setVisibility(View.VISIBLE);
                this.llAllHomeVoiceBar.setOnClickListener(adapter.longClickListener);
            }

            refreshRightContent(bean);
        } else {
            // Partial refresh: only the greeting text changes, while avatar, labels and tags keep
            // what the last full bind set.
            refreshRightContent(bean);
        }
    }
}
