/*
 * Shows another user's profile page for the chat id passed in the launching intent. main() binds
 * the views, routes their clicks to onClick and sets up three lists: auth badges, info tags and
 * the back wall. Each onResume requests the profile through AppApi.getNewUserHome with a
 * ResponseHandler. The static helpers (refreshUserInfo, previewPhoto, showVideo) take the activity
 * as an argument and read its public fields, so user must be set before they run. Follow, chat,
 * call and dynamic taps do nothing until user is non-null, and the audio player is created on
 * first use and released in onDestroy.
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.online.common.AppResources;
import com.online.common.CommonAppContext;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.custom.ItemDecoration;
import com.online.common.dialog.DynamicLookImgDialogFragment;
import com.online.common.glide.ImgLoader;
import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.ClickUtil;
import com.online.common.utils.DpUtil;
import com.online.common.utils.FoldableUtils;
import com.online.common.utils.ViewUtil;
import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.common.utils.WordUtil;
import com.online.im.http.ImHttpUtil;
import com.online.main.R;
import com.online.main.adapter.BackWallAdapter;
import com.online.main.adapter.UserBaseInfoAdapter;
import com.online.main.adapter.UserLabelImgAdapter;
import com.online.main.bean.BackWallItem;
import com.online.main.bean.UserBean;
import com.online.main.dialog.DynamaicVideoDialogFragment;
import com.online.main.fragment.ResponseHandler;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

import app.callback.AudioPlayerListener;
import app.callback.CallRequestCallback;
import app.callback.FollowStatusCallback;
import app.callback.UserHomeActionListener;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;

/**
 * 所有用户个人主页
 * */
@Route(path = "/main/AllUserHomeActivity")
public class AllUserHomeActivity extends AbsDynamicActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView avatarImage;
    public TextView nicknameText;
    public LinearLayout ageLayout;
    public ImageView genderIcon;
    public TextView ageText;
    public RecyclerView authRecycler;
    public TextView userIdText;
    public TextView fansText;
    public TextView cityText;
    public TextView mbtiText;
    public TextView followText;
    public RecyclerView infoTagRecycler;
    public TextView signatureText;
    public TextView introductionText;
    public ConstraintLayout dynamicLayout;
    public ConstraintLayout audioLayout;
    public LinearLayout callLayout;
    public LinearLayout chatLayout;
    public RecyclerView backWallRecycler;
    /**
     * Back wall list; it receives user.getBackWall().getData() in refreshUserInfo and is shown
     * only for female users.
     */
    public BackWallAdapter backWallAdapter;
    /**
     * Tag chips such as gender/age, height and city; refreshUserInfo rebuilds its items list in
     * place.
     */
    public UserBaseInfoAdapter infoTagAdapter;
    /**
     * Badge icons as drawable resource ids, set in refreshUserInfo.
     */
    public UserLabelImgAdapter authIconAdapter;
    public TextView backWallTitle;
    public ConstraintLayout onlineLayout;

    public TextView audioLengthText;
    public ImageView audioWaveImage;


    /**
     * Frame animation taken from audioWaveImage's drawable. It starts and stops with playback and
     * is reset to its last frame on each profile refresh.
     */
    public AnimationDrawable audioAnimation;

    /**
     * Null until the profile response arrives; every click branch that uses it checks it first.
     */
    public UserBean user;
    /**
     * Created on the first audio tap, not in main(), and released in onDestroy only if it was
     * created.
     */
    public VoiceMediaPlayerUtil audioPlayer;
    /**
     * Read from the "chatId" extra in main() and sent with every profile request in onResume.
     */
    public String chatId;
    public static final int defaultIndex = 0;
    public View avatarBackground;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_user_home;
    }

    /**
     * Launch helper; when ClickUtil.canClick() returns false the call is dropped, so rapid repeat
     * taps open one page. The "chatId" key must match the one main() reads.
     */
    public static void start(Context context, String chatId) {
        if(!ClickUtil.canClick()){
            return;
        }
        Intent intent = new Intent(context, AllUserHomeActivity.class);
        intent.putExtra("chatId",chatId);
        context.startActivity(intent);
    }
    @Override
    protected void main() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        avatarImage = (ImageView) findViewById(R.id.iv_ava);
        nicknameText = (TextView) findViewById(R.id.tv_name);
        ageLayout = (LinearLayout) findViewById(R.id.layout_age);
        genderIcon = (ImageView) findViewById(R.id.iv_gender);
        ageText = (TextView) findViewById(R.id.tv_age);
        authRecycler = (RecyclerView) findViewById(R.id.recycler_auth);
        userIdText = (TextView) findViewById(R.id.tv_id);
        fansText = (TextView) findViewById(R.id.tv_fans);
        cityText = (TextView) findViewById(R.id.tv_city);
        mbtiText = (TextView) findViewById(R.id.tv_mbti);
        followText = (TextView) findViewById(R.id.tv_follow);
        infoTagRecycler = (RecyclerView) findViewById(R.id.recycler_introduce);
        signatureText = (TextView) findViewById(R.id.tv_signature);
        introductionText = (TextView) findViewById(R.id.tv_introduction);
        dynamicLayout = (ConstraintLayout) findViewById(R.id.layout_dynamic);
        audioLayout = (ConstraintLayout) findViewById(R.id.layout_audio);
        backWallRecycler = (RecyclerView) findViewById(R.id.recycler_back_wall);
        chatLayout = (LinearLayout) findViewById(R.id.layout_chat);
        callLayout = (LinearLayout) findViewById(R.id.layout_call);
        backWallTitle = (TextView) findViewById(R.id.tv_back_wall_tittle);
        audioLengthText = (TextView) findViewById(R.id.tv_audio_len);
        audioWaveImage = (ImageView) findViewById(R.id.img_audio_anim);
        onlineLayout = findViewById(R.id.ly_online);
        avatarBackground = findViewById(R.id.account_head_layout);
        backButton.setOnClickListener(this);
        followText.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        // One decoration instance, attached only to the horizontal badge list.
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 10, 20);
        authIconAdapter = new UserLabelImgAdapter(mContext);
        authRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        authRecycler.addItemDecoration(decoration);
        authRecycler.setAdapter(authIconAdapter);

        // The 5dp value goes into the tag adapter as a pixel size; FlexboxLayoutManager then wraps
        // the tags onto new rows as they fill the width.
        infoTagAdapter = new UserBaseInfoAdapter(mContext, DpUtil.dp2px(5));
        infoTagRecycler.setLayoutManager(new FlexboxLayoutManager(this));
        infoTagRecycler.setAdapter(infoTagAdapter);

        // Three separate UserHomeActionListener instances, each wrapping this activity, plus
        // defaultIndex as the last argument.
        backWallAdapter = new BackWallAdapter(new UserHomeActionListener(this), new UserHomeActionListener(this),
                new UserHomeActionListener(this), defaultIndex);
        // Foldable devices get a wrapping left-aligned flex row; all others get a fixed 3-column
        // grid.
        if (FoldableUtils.isFoldable(mContext)){
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            layoutManager.setFlexDirection(LinearLayout.HORIZONTAL);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            backWallRecycler.setLayoutManager(layoutManager);
        }else{
            backWallRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        }
        backWallRecycler.setAdapter(backWallAdapter);

        // The cast requires the layout to give img_audio_anim an AnimationDrawable; any other
        // drawable type throws here.
        audioAnimation = (AnimationDrawable) audioWaveImage.getDrawable();
        chatId = getIntentStringExtra("chatId");
    }
   @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ava) {
            // The tap is logged even when no avatar exists; the preview opens only for a loaded
            // user with a non-empty thumb, as a one-image list at position 0.
            AnalyticsUtils.trackEvent(mContext, "Preview_avatar", "Preview_avatar", "AllUserHomeActivityPreviewAvatar", null,null);
            if (user != null && !TextUtils.isEmpty(user.getAvatarThumb())) {
                ArrayList<String> list = new ArrayList<>();
                String avatarThumb = user.getAvatarThumb();
                list.add(avatarThumb);
                lookImgs(list, 0);
            }
        }

        if (v.getId() == R.id.btn_back) {
            finish();
        }
        if (v.getId() == R.id.tv_follow) {
            if (null != user) {
                // Sends the user id as a string; FollowStatusCallback receives the result. Button
                // text and background change only on the next refreshUserInfo.
                AppApi.setAttent(String.valueOf(user.getId()),  new FollowStatusCallback(this));
            }
        }
        if (v.getId() == R.id.layout_dynamic) {
            if (null != user) {
                MyDynamicActivity.forward(mContext, String.valueOf(user.getId()),user.getUserNickname());
                return;
            }
        }
        if (v.getId() == R.id.layout_audio) {
            // Three-way toggle: started and paused resumes, started and playing pauses, and not
            // yet started begins the user's audio. The wave animation follows each case.
            AnalyticsUtils.trackEvent(mContext, "Play_audio", "Play_audio", "AllUserHomePlayAudio", null,null);
            // A tap before the profile loads still creates the player, but the else branch below
            // then plays nothing.
            if (audioPlayer == null) {
                audioPlayer = new VoiceMediaPlayerUtil(mContext);
                audioPlayer.setActionListener(new AudioPlayerListener(this));
            }
            //如果开始播放了，检查暂停状态
            if (audioPlayer.isStarted()) {
                //如果暂停了，播放
                if (audioPlayer.isPaused()) {
                    audioPlayer.resumePlay();
                    if (audioAnimation != null) audioAnimation.start();
                } else {
                    audioPlayer.pausePlay();
                    if (audioAnimation != null) audioAnimation.stop();
                }

            } else {
                if (user != null) {
                    audioPlayer.startPlay(user.getAudio());
                    if (audioAnimation != null) audioAnimation.start();
                }
            }
        }
        if (v.getId() == R.id.layout_chat) {
            // Chat opens only once the user is loaded.
            if (null != user) {
                // Passes the user's sex-auth flag through to the chat screen along with id,
                // nickname and avatar.
                TUIC2CChatActivity.startChatActivity(mContext, String.valueOf(user.getId()), user.getUserNickname(), user.getAvatarThumb(), user.isSexAuth());
            }
        }
        if (v.getId() == R.id.layout_call) {
            if (user != null) {
                // Always a video call; the same 1 goes to the launch request and to
                // CallRequestCallback.
                TUICallDefine.MediaType mediaType = TUICallDefine.MediaType.Video;
                ImHttpUtil.postUserLaunchWithCheck(String.valueOf(user.getId()), 1, new CallRequestCallback(this, 1, mediaType));
            }
        }
    }



    @Override
    public void lookImgs(ArrayList<String> imagesList, int pos, CommonCallback<Integer> commonCallback) {
        DynamicLookImgDialogFragment fragment = new DynamicLookImgDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_list", imagesList);
        bundle.putInt("img_pos", pos);
        bundle.putString("dynamicUid", "");
        fragment.setArguments(bundle);
        fragment.setCommonCallback(commonCallback);
        fragment.show(getSupportFragmentManager(), "LookDynamicImgsDialogFragment");
    }
    /**
     * Copies every field of mActivity.user into the views. It dereferences user, audioAnimation,
     * user.getAudio() and user.getBackWall() without null checks, so all must be present when it
     * runs.
     */
    public static void refreshUserInfo(AllUserHomeActivity mActivity) {
        // Shows the wave at rest; with 8 frames, for example, index 7 is selected.
        int lastFrameIndex = mActivity.audioAnimation.getNumberOfFrames() - 1;
        mActivity.audioAnimation.selectDrawable(lastFrameIndex);

        mActivity.nicknameText.setText(mActivity.user.getUserNickname());
        mActivity.userIdText.setText(String.format(WordUtil.getString(AppResources.string.all_user_id), mActivity.user.getId()));
        mActivity.fansText.setText(String.format(WordUtil.getString(AppResources.string.all_fans), mActivity.user.getFansCnt()));
        mActivity.cityText.setText(String.format(WordUtil.getString(AppResources.string.all_city), mActivity.user.getCity()));
        mActivity.mbtiText.setText(String.format(WordUtil.getString(AppResources.string.all_mbit), mActivity.user.getMbti()));
        ImgLoader.displayCircle(mActivity.mContext, mActivity.user.getAvatarThumb(), mActivity.avatarImage);
        // INVISIBLE rather than GONE keeps the audio block's space when there is no recording.
        mActivity.audioLayout.setVisibility(mActivity.user.getAudio().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // The length is followed by U+201D, a right double quote, as the seconds mark.
        mActivity.audioLengthText.setText(mActivity.user.getAudioLength() + "\u201d");
        // Only the value 1 gets the followed text and background; any other value shows the follow
        // prompt.
        if (mActivity.user.getIsAttention() == 1) {
            mActivity.followText.setText((WordUtil.getString(AppResources.string.pay_attention_to)));
            mActivity.followText.setBackgroundResource(AppResources.drawable.bg_user_home_follow_to);
        } else {
            mActivity.followText.setText((WordUtil.getString(AppResources.string.attention)));
            mActivity.followText.setBackgroundResource(AppResources.drawable.bg_user_home_follow);
        }
        mActivity.onlineLayout.setBackgroundResource(mActivity.user.isOnline() ? AppResources.drawable.all_user_home_online_bg : AppResources.drawable.all_user_home_no_online_bg);
        mActivity.avatarBackground.setBackgroundResource(mActivity.user.isOnline() ? AppResources.drawable.bg_all_home_user_ava : AppResources.drawable.bg_all_home_user_ava_no_online);
        // Back wall and its title appear only for female users.
        mActivity.backWallRecycler.setVisibility(mActivity.user.isFemale() ? View.VISIBLE : View.GONE);
        mActivity.backWallTitle.setVisibility(mActivity.user.isFemale() ? View.VISIBLE : View.GONE);
        mActivity.ageText.setText(String.valueOf(mActivity.user.getAge()));
        if(mActivity.user.isFemale()){
            // The icon is resized per gender because the two images use slightly different dp
            // sizes, 10.76x10.38 against 10.18x10.17.
            ViewUtil.resetViewLayoutParams(mActivity.genderIcon,DpUtil.dp2pxByF(10.76f),DpUtil.dp2pxByF(10.38f));
            mActivity.genderIcon.setImageResource(AppResources.mipmap.icon_female);
            mActivity.ageLayout.setBackgroundResource(AppResources.drawable.bg_age_female);
            mActivity.ageText.setTextColor(CommonAppContext.getInstance().getColor(AppResources.color.color_FF706D));
        }else{
            ViewUtil.resetViewLayoutParams(mActivity.genderIcon,DpUtil.dp2pxByF(10.18f), DpUtil.dp2pxByF(10.17f));
            mActivity.genderIcon.setImageResource(AppResources.mipmap.icon_male);
            mActivity.ageLayout.setBackgroundResource(AppResources.drawable.bg_age_male);
            mActivity.ageText.setTextColor(CommonAppContext.getInstance().getColor(AppResources.color.color_6dbaff));
        }


        // Female users get the sex-auth badge first and then phone and email, 3 icons in all;
        // other users get just phone and email.
        List<Integer> sourceList  = new ArrayList<>();
        if(mActivity.user.isFemale()){
            sourceList.add(mActivity.user.isSexAuth() ? AppResources.mipmap.icon_sex_auth : AppResources.mipmap.icon_sex_unauth);
        }
        sourceList.add(mActivity.user.isMobileAuth() ? AppResources.mipmap.icon_phone_auth : AppResources.mipmap.icon_phone_unauth);
        sourceList.add(mActivity.user.isEmailAuth() ? AppResources.mipmap.icon_email_auth : AppResources.mipmap.icon_email_unauth);
        mActivity.authIconAdapter.setList(sourceList);

        ArrayList<String> userInfoTag = new ArrayList<>();
        // With the "%s %d" format this tag is never empty, for example the female label followed
        // by " 25", so it is always the first chip.
        String name = mActivity.user.isFemale() ? String.format("%s %d", WordUtil.getString(AppResources.string.female), mActivity.user.getAge()) : String.format("%s %d", WordUtil.getString(AppResources.string.male), mActivity.user.getAge());
        addIfNotEmpty(name, userInfoTag);
        // Units are appended only to non-empty values. addIfNotEmpty then drops blanks, so the
        // chip order is gender/age, height, weight, city, education, job, with gaps closed.
        String height = (TextUtils.isEmpty(mActivity.user.getHeight()) ? "" : mActivity.user.getHeight() + WordUtil.getString(AppResources.string.cm));
        addIfNotEmpty(height, userInfoTag);
        String weight = (TextUtils.isEmpty(mActivity.user.getWeight()) ? "" : mActivity.user.getWeight() + WordUtil.getString(AppResources.string.kg));
        addIfNotEmpty(weight, userInfoTag);
        String city = (TextUtils.isEmpty(mActivity.user.getCity()) ? "" : mActivity.user.getCity());
        addIfNotEmpty(city, userInfoTag);
        String school = mActivity.user.getEducation();
        addIfNotEmpty(school, userInfoTag);
        String jobTitle = (TextUtils.isEmpty(mActivity.user.getJobTitle()) ? "" : mActivity.user.getJobTitle());
        addIfNotEmpty(jobTitle, userInfoTag);
        // replace the tag adapter's items and redraw
        UserBaseInfoAdapter infoTagAdapter = mActivity.infoTagAdapter;
        // The list is created only when missing and otherwise cleared in place, so the adapter
        // keeps the same list object.
        if (infoTagAdapter.items == null) {
            infoTagAdapter.items = new ArrayList<>();
        } else {
            infoTagAdapter.items.clear();
        }
        infoTagAdapter.items.addAll(userInfoTag);
        infoTagAdapter.notifyDataSetChanged();

        // Signature and introduction collapse with GONE when empty, so the views below move up.
        mActivity.signatureText.setVisibility(TextUtils.isEmpty(mActivity.user.getSignature()) ? View.GONE : View.VISIBLE);
        mActivity.signatureText.setText(mActivity.user.getSignature());
        mActivity.introductionText.setVisibility(TextUtils.isEmpty(mActivity.user.getIntroduction()) ? View.GONE : View.VISIBLE);
        mActivity.introductionText.setText(mActivity.user.getIntroduction());
        mActivity.backWallAdapter.setItems(mActivity.user.getBackWall().getData());

    }
    public static Context getViewContext(AllUserHomeActivity allUserHomeActivity) {
        return allUserHomeActivity.mContext;
    }

    public static Context getDialogContext(AllUserHomeActivity allUserHomeActivity) {
        return allUserHomeActivity.mContext;
    }

    /**
     * Collects the URLs of the "photo" items in the back wall, in order, and opens the viewer at
     * the position of s.
     */
    public static void previewPhoto(AllUserHomeActivity allUserHomeActivity, String s) {
        AnalyticsUtils.trackEvent(allUserHomeActivity.mContext, "Preview_photo", "Preview_photo", "AllUserHomeActivityPreviewPhoto", null,null);
        ArrayList<String> imgs = new ArrayList<>();
        List<BackWallItem> items = allUserHomeActivity.user.getBackWall().getData();
        for (BackWallItem item : items) {
            if (item.getType().equals("photo")){
                imgs.add(item.getUrl());
            }
        }
        // Stays 0 if s is absent. If a URL repeats, the last match wins, so [a, b, a] with s = a
        // opens at index 2.
        int mIndex = 0;
        for (int i = 0; i < imgs.size(); i++) {
            if (imgs.get(i).equals(s)) {
                mIndex = i;
            }
        }
        allUserHomeActivity.lookImgs(imgs,  mIndex);
    }

    /**
     * Plays one back-wall video in a dialog; this requires mContext to be a FragmentActivity for
     * the cast below.
     */
    public static void showVideo(AllUserHomeActivity allUserHomeActivity, BackWallItem video) {
        DynamaicVideoDialogFragment videoFragment = DynamaicVideoDialogFragment.newInstance(video.getUrl(), video.getCoverUrl(), false);
        videoFragment.setContext(allUserHomeActivity.mContext);
        videoFragment.show(((FragmentActivity) allUserHomeActivity.mContext).getSupportFragmentManager(), "VideoDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) audioPlayer.release();
    }

    /**
     * Runs on every return to this screen, not just the first, so changes such as follow state
     * made elsewhere show up again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //刷新数据
        AppApi.getNewUserHome( chatId,1, new ResponseHandler(2, this));
    }

    public static Context getHostContext(AllUserHomeActivity allUserHomeActivity) {
        return allUserHomeActivity.mContext;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both are skipped.
     */
    public static void addIfNotEmpty(String string, ArrayList<String> userData) {
        if (TextUtils.isEmpty(string)) {
            return;
        }
        userData.add(string);
    }

}
