/*
 * Binds one conversation row in the chat list. A row is filled from a chat user bean: avatar or
 * fallback icon, nickname, gender and age badge, verification marker, time, last message or saved
 * draft, unread count and pin background. The row is tagged with its bean, and the bean records
 * its position, so the adapter's click and long-click listeners can find the conversation. Drafts
 * come from a map in the app config, keyed first by the signed-in user's id and then by the
 * conversation id.
 */
package com.online.main.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.glide.ImgLoader;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.bean.ChatUserBean;

import strings.StringConcat;

class ChatListAdapter$Vh extends RecyclerView.ViewHolder {

    final ChatListAdapter this$0;

    public ChatListAdapter$Vh(ChatListAdapter adapter, View v) {
        super(v);
        this$0 = adapter;
        ivAvatar = v.findViewById(R.id.ivAvatar);
        tvNickname = v.findViewById(R.id.tvNickname);
        llSexAge = v.findViewById(R.id.ll_sex_age);
        ivGender = v.findViewById(R.id.iv_gender);
        tvAge = v.findViewById(R.id.tv_age);
        tvTime = v.findViewById(R.id.tv_time);
        tvLastMsg = v.findViewById(R.id.tv_last_msg);
        tvUnreadCnt = v.findViewById(R.id.tvUnreadCnt);
        llRealPerson = v.findViewById(R.id.ll_real_person);
        flLittleSecretary = v.findViewById(R.id.fl_little_secretary);
        llItemChat = v.findViewById(R.id.ll_item_chat);
        // Both listeners are shared adapter objects; they get the bean from the view tag set in
        // setData.
        v.setOnClickListener(adapter.headerHelper);
        v.setOnLongClickListener(adapter.longClickListener);
    }

    ImageView ivAvatar;
    TextView tvNickname;
    View llSexAge;
    ImageView ivGender;
    TextView tvAge;
    TextView tvTime;
    TextView tvLastMsg;
    TextView tvUnreadCnt;
    View llRealPerson;
    View flLittleSecretary;
    LinearLayout llItemChat;

    public void setData(final ChatUserBean bean, int position) {
        itemView.setTag(bean);
        // Storing the adapter position on the bean lets the listeners that receive the bean locate
        // its row again.
        bean.setPosition(position);

        // conversations without an avatar show the little secretary icon
        if (TextUtils.isEmpty(bean.getAvatarThumb())) {
            ivAvatar.setVisibility(View.GONE);
            flLittleSecretary.setVisibility(View.VISIBLE);
        } else {
            flLittleSecretary.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.VISIBLE);
            ImgLoader.displayAvatar(ChatListAdapter.getContextForSort(this$0), bean.getAvatarThumb(), ivAvatar);
        }
        tvNickname.setText(bean.getUserNickname());
        tvAge.setText(String.valueOf(bean.getAge()));

        if (bean.isFemale()) {
            llSexAge.setBackgroundResource(AppResources.drawable.bg_age_female);
            ivGender.setImageResource(AppResources.mipmap.icon_female);
        } else {
            llSexAge.setBackgroundResource(AppResources.drawable.bg_age_male);
            ivGender.setImageResource(AppResources.mipmap.icon_male);
        }
        // The marker shows only for the value 1; any other value, including 0, hides it.
        llRealPerson.setVisibility(bean.getIsSexAuth() == 1 ? View.VISIBLE : View.GONE);
        tvTime.setText(bean.getLastMsgTime());
        // With no last message, the row shows empty text and any draft is skipped, since the draft
        // branch sits inside this check.
        if (bean.getLastMsg() != null) {
            // A draft is used only when the signed-in user has a draft map and it holds a
            // non-empty entry for this conversation id; each lookup repeats the full chain through
            // the config.
            if (CommonAppConfig.getInstance().getDraft().get(CommonAppConfig.getInstance().getUserBean().getId()) != null && CommonAppConfig.getInstance().getDraft().get(CommonAppConfig.getInstance().getUserBean().getId()).get(bean.getId()) != null && !CommonAppConfig.getInstance().getDraft().get(CommonAppConfig.getInstance().getUserBean().getId()).get(bean.getId()).isEmpty()) {
                String draftPrefix = WordUtil.getString(com.tencent.qcloud.tuikit.tuichat.R.string.drafts);
                // The non-greedy pattern turns each custom mention tag into a plain bracket, e.g.
                // "[@customAlice] hi [@customBob]" becomes "[Alice] hi [Bob]".
                String rawDraft = CommonAppConfig.getInstance().getDraft().get(CommonAppConfig.getInstance().getUserBean().getId()).get(bean.getId()).replaceAll("\\[@custom(.*?)\\]", "[$1]");
                String fullText = StringConcat.concat(draftPrefix, rawDraft);
                SpannableString spannable = new SpannableString(fullText);
                int red = ChatListAdapter.getContextForRemove(this$0).getResources().getColor(AppResources.color.color_ff9f59);
                // Only the draft label is coloured: the span runs from 0 to the prefix length, and
                // because it is exclusive at both ends, text typed next to it is not coloured.
                spannable.setSpan(new ForegroundColorSpan(red), 0, draftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvLastMsg.setText(spannable);
            } else {
                // Without a draft, the last message gets the same mention-tag rewrite as drafts.
                tvLastMsg.setText(bean.getLastMsg().replaceAll("\\[@custom(.*?)\\]", "[$1]"));
            }
        } else {
            tvLastMsg.setText("");
        }

        // Zero or negative unread counts hide the badge with INVISIBLE, which keeps its space so
        // the row layout does not shift.
        if (bean.getUnread() > 0) {
            tvUnreadCnt.setText(bean.getUnreadStr());
            tvUnreadCnt.setVisibility(View.VISIBLE);
        } else {
            tvUnreadCnt.setVisibility(View.INVISIBLE);
        }

        // Both branches set a background, so a recycled row never keeps a pinned row's highlight.
        if (bean.isPinned()) {
            llItemChat.setBackground(ChatListAdapter.getContextForUpdate(this$0).getDrawable(AppResources.color.color_f7));
        } else {
            llItemChat.setBackground(ChatListAdapter.getContextForAdd(this$0).getDrawable(AppResources.color.white));
        }
    }
}
