/*
 * Binds the part shared by every feed row: author avatar, name, age and gender badge, verified
 * badge, post text, time, and the like, tip and comment counters. The voice, image and video row
 * holders extend it; they call this setData first and then bind their own views. Clicks go to
 * listener objects held by the list adapter and attached in every row, and setData puts the
 * current bean on each clickable view's tag, the only per-row data those views carry.
 */
package com.online.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.CommonAppContext;
import com.online.common.R;
import com.online.common.bean.DynamicBean;
import com.online.common.bean.UserBean;
import com.online.common.custom.DrawableTextView;
import com.online.common.custom.ExpandableTextView;
import com.online.common.glide.ImgLoader;
import com.online.common.utils.DpUtil;
import com.online.common.utils.ViewUtil;
import com.online.common.utils.WordUtil;

class DynamicListAdapter$Vh  extends RecyclerView.ViewHolder{

    final DynamicListAdapter adapter;
    private View mHeadView;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private ExpandableTextView mTvContent;
    private View mBtnSetting;
    private DrawableTextView mTvLike;
    private DrawableTextView mTvTip;
    private TextView mTvComment;
    private TextView mtvSex;
    private ImageView mIvGender;
    private View llSexAge;
    private View llRealPerson;
    private TextView mTvTime;

    public DynamicListAdapter$Vh(DynamicListAdapter adapter, View itemView, int i) {
        this(adapter, itemView);
    }

    private DynamicListAdapter$Vh(DynamicListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        mHeadView = itemView.findViewById(R.id.head_info);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mBtnSetting = itemView.findViewById(R.id.btn_settings);
        mTvLike = itemView.findViewById(R.id.tv_like);
        mTvTip = itemView.findViewById(R.id.tv_tip);
        mTvComment = itemView.findViewById(R.id.tv_comment);

        mtvSex = itemView.findViewById(R.id.tv_sex);
        mIvGender = itemView.findViewById(R.id.iv_genger);
        llSexAge = itemView.findViewById(R.id.ll_sex_age);
        llRealPerson = itemView.findViewById(R.id.ll_real_person);
        mTvTime = itemView.findViewById(R.id.tv_time);
        itemView.setOnClickListener(adapter.likeListener);
        mTvLike.setOnClickListener(adapter.tipListener);
        mTvTip.setOnClickListener(adapter.videoBinder);
        mBtnSetting.setOnClickListener(adapter.commentListener);
        mHeadView.setOnClickListener(adapter.audioPlayer);
    }

    public void setData(DynamicBean bean, int position, Object payload) {
        // The position is written into the bean before tagging, so anything reading a tag later
        // gets the bean together with its current list index.
        bean.setPosition(position);
        itemView.setTag(bean);
        mTvLike.setTag(bean);
        mTvTip.setTag(bean);
        mBtnSetting.setTag(bean);
        mHeadView.setTag(bean);
        // A null payload means a full bind. With a payload, only the like and tip icons and the
        // three counters below are refreshed, and the header stays as it was.
        if (payload == null) {
            UserBean u = bean.getUserinfo();
            // With no user info, the header views keep whatever an earlier bind left in them.
            if (u != null) {
                ImgLoader.display(DynamicListAdapter.getLoadContext(adapter), u.getAvatarThumb(), mIvAvatar);
                mTvName.setText(u.getUserNiceName());
                mTvTime.setText(bean.getDatetime());
                // Visibility is set in both branches because holders are reused, and a row without
                // a title must not show the previous row's text.
                if (TextUtils.isEmpty(bean.getTitle())) {
                    mTvContent.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(bean.getTitle());
                }

                mtvSex.setText(String.valueOf(u.getAge()));
                // Any user not reported female gets the male icon, background and colour. Each
                // icon gets its own size in dp, 10.76 by 10.38 for the female one.
                if(u.isFemale()){
                    ViewUtil.resetViewLayoutParams(mIvGender, DpUtil.dp2pxByF(10.76f), DpUtil.dp2pxByF(10.38f));
                    mIvGender.setImageResource(R.mipmap.icon_female);
                    llSexAge.setBackgroundResource(R.drawable.bg_age_female);
                    mtvSex.setTextColor(CommonAppContext.getInstance().getColor(R.color.color_FF706D));
                }
                else{
                    ViewUtil.resetViewLayoutParams(mIvGender, DpUtil.dp2pxByF(10.18f), DpUtil.dp2pxByF(10.17f));
                    mIvGender.setImageResource(R.mipmap.icon_male);
                    llSexAge.setBackgroundResource(R.drawable.bg_age_male);
                    mtvSex.setTextColor(CommonAppContext.getInstance().getColor(R.color.color_6dbaff));
                }

                // Only the value 1 shows the verified badge; any other value hides it.
                if(u.getIsSexAuth() == 1){
                    llRealPerson.setVisibility(View.VISIBLE);
                }
                else{
                    llRealPerson.setVisibility(View.GONE);
                }
            }
        }

        // An islike of 0 shows the plain icon and any other value shows the filled one; istip
        // below follows the same rule.
        if (bean.getIslike() == 0) {
            mTvLike.setLeftDrawable(adapter.likeIcon);
        } else {
            mTvLike.setLeftDrawable(adapter.likedIcon);
        }

        if (bean.getIstip() == 0) {
            mTvTip.setLeftDrawable(adapter.tipIcon);
        } else {
            mTvTip.setLeftDrawable(adapter.tipedIcon);
        }
        // Counts arrive as strings, and only the exact string "0" is swapped for the word label.
        // For example, "0" shows the like label and "12" shows 12.
        mTvLike.setText("0".equals(bean.getLikes()) ? WordUtil.getString(R.string.like) : bean.getLikes());
        mTvTip.setText("0".equals(bean.getTips()) ? WordUtil.getString(R.string.tip) : bean.getTips());
        mTvComment.setText("0".equals(bean.getComments()) ? WordUtil.getString(R.string.comment) : bean.getComments());
    }

}
