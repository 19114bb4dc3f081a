/*
 * Binds one user row in a list with a cancel button. It shows the avatar, nickname and age, plus a
 * badge styled by gender. A real-person marker is shown for female users only. Clicks on the row
 * and on the cancel button go to listeners owned by the adapter, and those listeners identify the
 * user through view tags set during binding.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.glide.ImgLoader;
import com.online.main.R;
import com.online.main.bean.UserBean;

class BlackAdapter$Vh extends RecyclerView.ViewHolder {

    TextView mID;
    /**
     * Owning adapter; its static context accessor is used for image loading, and its listeners are
     * attached in the constructor.
     */
    final SearchUserAdapter this$0;

    public BlackAdapter$Vh(SearchUserAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this$0 = adapter;
        mAvatar = itemView.findViewById(R.id.avatar);
        mName = itemView.findViewById(R.id.name);
        mTvAge = itemView.findViewById(R.id.tv_age);
        mLlSexAge = itemView.findViewById(R.id.ll_sex_age);
        mIvGender = itemView.findViewById(R.id.iv_gender);
        mLlRealPerson = itemView.findViewById(R.id.ll_real_person);
        mBtnCancel = itemView.findViewById(R.id.btn_cancel);
        // Listeners are attached once per holder, not per bind, so they must get the user from the
        // view tag rather than from holder fields.
        mBtnCancel.setOnClickListener(adapter.clickListener);
        itemView.setOnClickListener(adapter.scrollHelper);
    }

    TextView mName;
    TextView mTvAge;
    View mLlSexAge;
    ImageView mIvGender;
    View mLlRealPerson;
    View mBtnCancel;
    ImageView mAvatar;

    public void setData(UserBean value) {
        // The tags are set before anything else, so a click handled during the rest of the bind
        // already sees the current user.
        mBtnCancel.setTag(value);
        itemView.setTag(value);
        ImgLoader.displayAvatar(SearchUserAdapter.contextOf(this$0), value.getAvatarThumb(), mAvatar);
        mName.setText(value.getUserNickname());
        // Age is an int, so it is converted to text; passing it directly would be taken as a
        // string resource id.
        mTvAge.setText(String.valueOf(value.getAge()));
        // Every branch sets the background, the icon and the marker visibility, so a recycled row
        // never keeps the other gender's styling.
        if (value.isFemale()) {
            mLlSexAge.setBackgroundResource(AppResources.drawable.bg_age_female);
            mIvGender.setImageResource(AppResources.mipmap.icon_female);
            mLlRealPerson.setVisibility(View.VISIBLE);
        } else {
            mLlSexAge.setBackgroundResource(AppResources.drawable.bg_age_male);
            mIvGender.setImageResource(AppResources.mipmap.icon_male);
            mLlRealPerson.setVisibility(View.GONE);
        }
    }
}
