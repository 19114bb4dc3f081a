/*
 * Shows the user's profile data, fetched by loadData every time the fragment resumes, in the views
 * bound in onCreateView. loadData passes a ResponseHandler built with this fragment to
 * AppApi.getUserMaterial. Other classes can reach the private showData only through the static
 * showUserData. Requests under the name App.User.GetUserMaterial are cancelled when the view is
 * destroyed. Clicks on five buttons open settings, profile editing, the help-center web page,
 * certification or feedback, each using the activity from getWeakReferenceActivity.
 */
package com.online.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.WebViewActivity;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.main.R;
import com.online.main.activity.EditProfileActivity;
import com.online.main.activity.FeedbackActivity;
import com.online.main.activity.MyCertificationActivity;
import com.online.main.activity.SettingActivity;
import com.online.main.bean.UserBean;

import app.api.AppApi;

/**
 * 我的
 */
public class MeFragment extends com.tencent.qcloud.tuikit.timcommon.fregment.BaseFragment implements View.OnClickListener {
    private ImageView mAvatar;
    private TextView tvNickname;
    private TextView tvSignature;
    private TextView tvAge;
    private TextView tvSayHelloCnt;
    private TextView tvAttentionCnt;
    private TextView tvFansCnt;
    private TextView tvBalance;
    private View llSexAge;
    private ImageView ivGender;
    private int mSex;
    private String mMobile;
    private String mUserEmail;

    /**
     * showData writes straight into the views bound in onCreateView, so this must be called only
     * while that view exists.
     */
    public static void showUserData(MeFragment fragment, UserBean userBean) {
        fragment.showData(userBean);
    }

    @Override
    public void onFragmentVisible() {
        // The visibility callbacks only log; refreshing the data is tied to onResume instead.
        Log.i("onFragment", this.getClass().getSimpleName()+"onFragmentVisible");
    }

    @Override
    public void onFragmentInvisible() {
        Log.i("onFragment", this.getClass().getSimpleName()+"onFragmentInvisible");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("onFragment", this.getClass().getSimpleName()+"onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, including a return from an activity opened by a click here, so
        // the data is fetched again at that point.
        loadData();
        Log.i("onFragment", this.getClass().getSimpleName()+"onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("onFragment", this.getClass().getSimpleName()+"onDestroyView");
        BaseHttpUtil.cancel("App.User.GetUserMaterial");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("onFragment", this.getClass().getSimpleName()+"onStop");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        mAvatar = (ImageView) view.findViewById(R.id.avatar);
        tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
        tvSignature = (TextView) view.findViewById(R.id.tv_signature);
        tvAge = (TextView) view.findViewById(R.id.tv_age);
        tvSayHelloCnt = (TextView) view.findViewById(R.id.tv_say_hello_cnt);
        tvAttentionCnt = (TextView) view.findViewById(R.id.tv_attention_cnt);
        tvFansCnt = (TextView) view.findViewById(R.id.tv_fans_cnt);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        llSexAge = view.findViewById(R.id.ll_sex_age);
        ivGender = (ImageView) view.findViewById(R.id.iv_gender);
        //设置,联系客服,编辑资料,个人认证,我的反馈
        view.findViewById(R.id.btn_setting).setOnClickListener(this);
        view.findViewById(R.id.btn_kefu).setOnClickListener(this);
        view.findViewById(R.id.btn_edit).setOnClickListener(this);
        view.findViewById(R.id.btn_certification).setOnClickListener(this);
        view.findViewById(R.id.btn_feedback).setOnClickListener(this);
        return view;
    }

    @Override
    public void loadData() {
        // Each call starts a new request; nothing here checks for one already running, so resumes
        // in quick succession send several.
        AppApi.getUserMaterial(new ResponseHandler(0, this));
    }

    private void showData(UserBean userBean) {
        // The avatar is loaded against the activity held by the base class rather than against
        // this fragment.
        ImgLoader.displayAvatar(getWeakReferenceActivity(), userBean.getAvatarThumb(), mAvatar);
        mSex = userBean.getSex();
        mMobile = userBean.getMobile();
        mUserEmail = userBean.getUserEmail();
        tvNickname.setText(userBean.getUserNickname());
        tvSignature.setText(userBean.getSignature());
        // Numbers are turned into strings first, because setText with a plain int would be taken
        // as a string resource id.
        tvAge.setText(String.valueOf(userBean.getAge()));
        tvSayHelloCnt.setText(String.valueOf(userBean.getSayHelloCnt()));
        tvAttentionCnt.setText(String.valueOf(userBean.getAttentionCnt()));
        tvFansCnt.setText(String.valueOf(userBean.getFansCnt()));
        // Coin count followed directly by the configured coin name, with no space: 120 and "Coins"
        // give "120Coins". getCoin is the balance as text, so it goes in with %s.
        tvBalance.setText(String.format("%s%s", userBean.getCoin(), CommonAppConfig.getInstance().getConfig().getCoinName()));
        // Only the female case restyles the badge; otherwise the layout's own background, icon and
        // age colour stay as they are.
        if (userBean.isFemale()) {
            llSexAge.setBackgroundResource(AppResources.drawable.bg_age_female);
            ivGender.setImageResource(AppResources.mipmap.icon_female);
            // getColor with a null theme resolves the colour without theme attributes and needs
            // API level 23 or higher.
            tvAge.setTextColor(getWeakReferenceActivity().getResources().getColor(AppResources.color.color_FF706D, null));
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by id; a view whose id matches none of the five is ignored.
        if (v.getId() == R.id.btn_setting) {
            Context activity = getWeakReferenceActivity();
            activity.startActivity(new Intent(activity, SettingActivity.class));
        } else if (v.getId() == R.id.btn_edit) {
            Context activity = getWeakReferenceActivity();
            activity.startActivity(new Intent(activity, EditProfileActivity.class));
        } else if (v.getId() == R.id.btn_kefu) {
            // The help-center address comes from the shared app config and is opened in the in-app
            // web view activity.
            WebViewActivity.forward(getWeakReferenceActivity(), CommonAppConfig.getInstance().getHelpCenterUrl());
        } else if (v.getId() == R.id.btn_certification) {
            MyCertificationActivity.launchWithCertification(0, getWeakReferenceActivity());
        } else if (v.getId() == R.id.btn_feedback) {
            Context activity = getWeakReferenceActivity();
            activity.startActivity(new Intent(activity, FeedbackActivity.class));
        }
    }

}
