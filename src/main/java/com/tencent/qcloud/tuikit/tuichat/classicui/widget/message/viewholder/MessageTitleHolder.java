/*
 * Binds a header row at the top of a chat to a profile card for the peer described by a ChatInfo.
 * The constructor looks up each child view once and sets up a horizontal badge list with an
 * adapter that lives as long as the holder. layoutViews then fills the card on each bind: it hides
 * the whole row for the "admin" role, and otherwise sets card visibility, online markers, gender
 * styling, badges, the formatted id, fans and city lines, up to five wall photos and the signature
 * from ChatInfo. Photo taps, the overlay view and the row itself all go through goUserHome and log
 * the same analytics event.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;
import com.tencent.qcloud.tuikit.timcommon.util.DpUtil;
import com.online.common.custom.ItemDecoration;
import com.tencent.qcloud.tuikit.timcommon.util.ViewUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.BackWallItem;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.UserLabelImgAdapter;

import java.util.ArrayList;

public class MessageTitleHolder extends RecyclerView.ViewHolder {

    private final TextView tvChatTitle;
    private final ConstraintLayout clUserCard;

    private final ImageView avatar;
    private final ImageView ivAllHomeAvaBgOnline, ivAllHomeAvaBgOffline;
    private final View vOnline, vOffline;
    private final TextView tvNickName;
    private final ImageView ivGender;
    private final LinearLayout llSexAge;
    private final TextView tvAge;
    private final RecyclerView rvLabelImg;
    private final TextView tvUserId;
    private final TextView tvFans;
    private final TextView tvCity;
    private final RecyclerView rvMyPhotoAlbum;
    private final TextView tvSignature;
    private final View vCLick;

    /**
     * Created once in the constructor and reused; each bind swaps in a fresh badge list through
     * setList rather than building a new adapter.
     */
    private UserLabelImgAdapter mLabelImgAdapter;
    /**
     * Shown only when layoutViews gets isTruth true, independently of whether the card itself is
     * visible.
     */
    private View llSexAuth;

    public MessageTitleHolder(View itemView) {
        super(itemView);
        llSexAuth = itemView.findViewById(R.id.ll_sex_auth);
        tvChatTitle = itemView.findViewById(R.id.tv_chat_title);
        clUserCard = itemView.findViewById(R.id.cl_user_card);
        avatar = itemView.findViewById(R.id.avatar);
        ivAllHomeAvaBgOnline = itemView.findViewById(R.id.iv_all_home_ava_bg_online);
        ivAllHomeAvaBgOffline = itemView.findViewById(R.id.iv_all_home_ava_bg_offline);
        vOnline = itemView.findViewById(R.id.v_online);
        vOffline = itemView.findViewById(R.id.v_offline);
        tvNickName = itemView.findViewById(R.id.tv_nickname);
        ivGender = itemView.findViewById(R.id.iv_gender);
        llSexAge = itemView.findViewById(R.id.ll_sex_age);
        tvAge = itemView.findViewById(R.id.tv_age);
        rvLabelImg = itemView.findViewById(R.id.rv_label_img);
        tvUserId = itemView.findViewById(R.id.tv_user_id);
        tvFans = itemView.findViewById(R.id.tv_fans);
        tvCity = itemView.findViewById(R.id.tv_city);
        rvMyPhotoAlbum = itemView.findViewById(R.id.rv_my_photo_album);
        tvSignature = itemView.findViewById(R.id.tv_signature);
        vCLick = itemView.findViewById(R.id.v_click);

        // Added here rather than in layoutViews because addItemDecoration appends, so adding it on
        // every bind would stack the spacing again and again.
        ItemDecoration itemDecoration = new ItemDecoration(itemView.getContext(), 0, 10F, 20F);

        mLabelImgAdapter = new UserLabelImgAdapter(itemView.getContext());
        rvLabelImg.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        rvLabelImg.addItemDecoration(itemDecoration);
        rvLabelImg.setAdapter(mLabelImgAdapter);
    }

    /**
     * Opens the user home screen through an ARouter path and passes the peer id as the "chatId"
     * extra; chatInfo must be non-null because getId is called on it directly.
     */
    public void goUserHome(ChatInfo chatInfo) {
        ARouter.getInstance()
            .build("/main/AllUserHomeActivity")
            .withString("chatId", chatInfo.getId())
                .navigation();
    }

    @SuppressLint("CheckResult")
    public void layoutViews(String role, boolean isTruth, ChatInfo chatInfo, boolean isShowSendHello) {
        // Calling equals on the literal makes a null role fall into the normal card branch instead
        // of throwing.
        if("admin".equals(role)) {
            itemView.setVisibility(View.GONE);
            tvChatTitle.setVisibility(View.GONE);
            clUserCard.setVisibility(View.GONE);
        }else {
            llSexAuth.setVisibility(isTruth ? View.VISIBLE : View.GONE);
            if(isShowSendHello) {
                // The card needs both the flag and a face URL: with isShowSendHello true and a
                // null or "" face URL, TextUtils.isEmpty is true and the card stays GONE.
                clUserCard.setVisibility(TextUtils.isEmpty(chatInfo.getFaceUrl()) ? View.GONE : View.VISIBLE);
            }else {
                clUserCard.setVisibility(View.GONE);
            }

            // Exactly one view of each online/offline pair is visible; INVISIBLE rather than GONE
            // keeps both views' space reserved, so the layout does not shift when the status
            // changes.
            vOnline.setVisibility(chatInfo.isOnline() ? View.VISIBLE : View.INVISIBLE);
            vOffline.setVisibility(chatInfo.isOnline() ? View.INVISIBLE : View.VISIBLE);
            ivAllHomeAvaBgOnline.setVisibility(chatInfo.isOnline() ? View.VISIBLE : View.INVISIBLE);
            ivAllHomeAvaBgOffline.setVisibility(chatInfo.isOnline() ? View.INVISIBLE : View.VISIBLE);

            // The avatar loads even when the card is hidden, cropped to a circle, with
            // DiskCacheStrategy.ALL caching both the source and the transformed image.
            Glide.with(itemView.getContext()).load(chatInfo.getFaceUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().into(avatar);

            tvNickName.setText(chatInfo.getUserName());
            // Both branches give the gender icon the same 8.21dp square; only the icon, the age
            // pill background and the age text colour depend on the flag.
            if(chatInfo.isToIsFemale()) {
                ViewUtil.resetViewLayoutParams(ivGender, DpUtil.dp2pxByF(itemView.getContext(), 8.21F), DpUtil.dp2pxByF(itemView.getContext(), 8.21F));
                ivGender.setImageResource(R.mipmap.icon_female);
                llSexAge.setBackgroundResource(R.drawable.bg_age_female);
                tvAge.setTextColor(itemView.getContext().getResources().getColor(R.color.color_FF706D));
            }else {
                ViewUtil.resetViewLayoutParams(ivGender, DpUtil.dp2pxByF(itemView.getContext(), 8.21F), DpUtil.dp2pxByF(itemView.getContext(), 8.21F));
                ivGender.setImageResource(R.mipmap.icon_male);
                llSexAge.setBackgroundResource(R.drawable.bg_age_male);
                tvAge.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6dbaff));
            }
            tvAge.setText(String.valueOf(chatInfo.getAge()));

            // The badge list is rebuilt on every bind, with two badges for male peers (phone,
            // email) and three for female peers (sex, phone, email). Example: a female peer with
            // sex auth true, mobile false and email true yields icon_sex_auth, icon_phone_unauth,
            // icon_email_auth in that order.
            ArrayList<Integer> labelImgBeans = new ArrayList<>();
            if(chatInfo.isToIsFemale()) {
                labelImgBeans.add(chatInfo.isSexAuth() ? R.mipmap.icon_sex_auth : R.mipmap.icon_sex_unauth);
            }
            labelImgBeans.add(chatInfo.isMobileAuth() ? R.mipmap.icon_phone_auth : R.mipmap.icon_phone_unauth);
            labelImgBeans.add(chatInfo.isEmailAuth() ? R.mipmap.icon_email_auth : R.mipmap.icon_email_unauth);
            mLabelImgAdapter.setList(labelImgBeans);

            // Each of the three texts is a format pattern taken from ChatInfo and filled with one
            // argument; a pattern whose specifier does not fit its argument makes String.format
            // throw during the bind.
            tvUserId.setText(String.format(chatInfo.getIdText(), chatInfo.getId()));
            tvFans.setText(String.format(chatInfo.getFansText(), chatInfo.getFansCnt()));
            tvCity.setText(String.format(chatInfo.getCityText(), chatInfo.getCity()));

            // A new adapter and a five-column grid replace the previous ones on every bind, so
            // with the five-item cap below the wall always fits in one row.
            UserCardAdapter mAdapter = new UserCardAdapter(itemView.getContext());
            rvMyPhotoAlbum.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            rvMyPhotoAlbum.setAdapter(mAdapter);

            // Null data hides the grid, but an empty list keeps it visible and hands the adapter
            // an empty list.
            if(chatInfo.getBackWallBean().getData() == null) {
                rvMyPhotoAlbum.setVisibility(View.GONE);
            }else {
                rvMyPhotoAlbum.setVisibility(View.VISIBLE);
                // Show at most five photo wall items
                ArrayList<BackWallItem> backWallItemList = new ArrayList<>();
                if(!chatInfo.getBackWallBean().getData().isEmpty()) {
                    // Example: 8 wall items gives limit 5, copying indices 0 to 4; 3 items gives
                    // limit 3, copying them all.
                    int limit = Math.min(chatInfo.getBackWallBean().getData().size(), 5);
                    for (int i = 0; i < limit; i++) {
                        backWallItemList.add(chatInfo.getBackWallBean().getData().get(i));
                    }
                }
                mAdapter.setList(backWallItemList);
            }

            tvSignature.setText(chatInfo.getSignature());
            // Hidden when the signature is null or empty, so no blank line is left in the card.
            tvSignature.setVisibility(TextUtils.isEmpty(chatInfo.getSignature()) ? View.GONE : View.VISIBLE);

            // Set on the new adapter made above, so photo taps follow the current chatInfo.
            mAdapter.setmOnClickItemListener(new UserCardAdapter.OnClickItemListener() {
                @Override
                public void onClickItem() {
                    goUserHome(chatInfo);
                    AnalyticsUtils.trackEvent(
                            itemView.getContext(),
                            "personal_card",
                            "personal_card",
                            "personalCard",
                            null, null);
                }
            });
            // setOnClickListener replaces any earlier listener, so after a recycled bind the
            // lambdas capture the current chatInfo and not the one bound before.
            vCLick.setOnClickListener(v -> {
                goUserHome(chatInfo);
                AnalyticsUtils.trackEvent(
                        itemView.getContext(),
                        "personal_card",
                        "personal_card",
                        "personalCard",
                        null, null);
            });

            itemView.setOnClickListener(v -> {
                goUserHome(chatInfo);
                AnalyticsUtils.trackEvent(
                        itemView.getContext(),
                        "personal_card",
                        "personal_card",
                        "personalCard",
                        null, null);
            });
        }
    }
}
