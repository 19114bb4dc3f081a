/*
 * Shows another user's profile, built from a JSON `UserBean` passed in the `userBean` intent
 * extra. `main()` binds the views and sets up three lists: a horizontal row of verification icons,
 * flexbox info tags and a three-column photo grid. It then parses the extra, closing the screen if
 * no user results, and fills in the name, id, avatars, voice clip, gender styling, icons, info
 * tags, signature and chat label. The first `onResume` requests the user's dynamic info with the
 * caller's uid and token plus the owner's id, and hands the reply to `UserHomeDynamicCallback`.
 * Clicks open the user's dynamics, start a chat or send a greeting, or open a report dialog. Voice
 * playback is paused in `onPause` and released in `onDestroy`.
 */
package com.online.main.activity;

import android.content.Context;

import app.ui.click.RunnableTask;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.custom.ItemDecoration;
import com.online.common.custom.VoicePlayView;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.interfaces.OnItemClickListener;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.DpUtil;
import com.online.common.utils.ViewUtil;
import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.UserBaseInfoAdapter;
import com.online.main.adapter.UserDynamicImgAdapter;
import com.online.main.adapter.UserLabelImgAdapter;
import com.online.main.bean.UserBean;
import com.online.main.fragment.ResponseHandler;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.callback.ReportDialogCallback;
import app.callback.UserHomeDynamicCallback;

import app.api.AppApi;

import java.util.ArrayList;

public class UserHomeActivity extends AbsDynamicActivity implements OnItemClickListener<String>, View.OnClickListener , AppBarLayout.OnOffsetChangedListener{
    public ImageView avatarImage;
    public ImageView avatarThumbImage;
    public TextView userIdText;
    public TextView nicknameText;
    public VoicePlayView voicePlayView;
    public TextView ageText;
    public ImageView genderIcon;
    public View ageBackgroundView;
    public RecyclerView authRecyclerView;
    public UserLabelImgAdapter authAdapter;
    public RecyclerView infoRecyclerView;
    public UserBaseInfoAdapter infoAdapter;
    public RecyclerView photoRecyclerView;
    public UserDynamicImgAdapter photoAdapter;
    public TextView signatureText;
    public TextView chatButtonText;
    public TextView topTitleText;
    public View dynamicEntryView;
    public View headerView;

    public UserBean userBean;
    /**
     * Raw list handed, together with the tapped position, to `lookImgs` when a photo in the grid
     * is clicked.
     */
    public ArrayList photoUrls;
    /**
     * Created lazily in `main()`, only when the user has audio, and shared with `voicePlayView`.
     */
    public VoiceMediaPlayerUtil voiceMediaPlayerUtil;
    /**
     * Makes `onResume` send the profile request only once per activity instance; the first resume
     * clears it.
     */
    public boolean firstLoad = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_home;
    }

    @Override
    public final void main() {
        avatarImage = findViewById(R.id.avatar_img);
        avatarThumbImage = findViewById(R.id.avatar_thumb_img);
        userIdText = findViewById(R.id.uid_txt);
        nicknameText = findViewById(R.id.nickname_text);
        voicePlayView = findViewById(R.id.voice_play_view);
        ageText = findViewById(R.id.tv_age);
        genderIcon = findViewById(R.id.iv_gender_icon);
        ageBackgroundView = findViewById(R.id.fl_age_background);
        headerView = findViewById(R.id.appbar);
        dynamicEntryView = findViewById(R.id.tv_my_dynamic_goto);
        topTitleText = findViewById(R.id.tv_top_title);
        // The dynamics entry, report and chat views all route to this activity's `onClick`, which
        // tells them apart by view id.
        dynamicEntryView.setOnClickListener(this);
        authRecyclerView = findViewById(R.id.rv_auth);
        signatureText = findViewById(R.id.signature_text);
        chatButtonText = findViewById(R.id.tv_chat);
        findViewById(R.id.tv_report).setOnClickListener(this);
        findViewById(R.id.chat_btn).setOnClickListener(this);

        ItemDecoration itemDecoration =  new ItemDecoration(mContext, 0, 10, 20);

        // 认证结果列表
        authAdapter = new UserLabelImgAdapter(mContext);
        // The verification icons scroll sideways in one non-reversed row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        authRecyclerView.setLayoutManager(layoutManager);
        authRecyclerView.addItemDecoration(itemDecoration);
        authRecyclerView.setAdapter(authAdapter);

        //基础信息适配器
        infoAdapter = new UserBaseInfoAdapter(mContext, DpUtil.dp2px(5));
        infoRecyclerView = findViewById(R.id.rv_info);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        infoRecyclerView.setLayoutManager(flexboxLayoutManager);
        infoRecyclerView.setAdapter(infoAdapter);

        // 图片列表数据适配器
        photoRecyclerView = findViewById(R.id.rv_photo);
        // Photos fill a vertical grid with three cells per row.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        photoAdapter = new UserDynamicImgAdapter();
        // The adapter's fields are set directly: it starts with an empty item list, and item taps
        // come back to `onItemClick` here.
        photoAdapter.context = mContext;
        photoAdapter.items = new ArrayList<>();
        photoAdapter.itemClickListener = this;
        photoRecyclerView.setAdapter(photoAdapter);

        // 监听AppBarLayout栏目滚动间距
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        // Registered to satisfy the interface, but `onOffsetChanged` does nothing with the offset.
        appBarLayout.addOnOffsetChangedListener(this);

        // 获取传递过来的用户信息
        String userInfo = getIntentStringExtra("userBean");
        // A missing or empty extra, or JSON that parses to null, leaves userBean unset: with no
        // user to show, the screen closes.
        if (!TextUtils.isEmpty(userInfo)) {
            JSONObject json = JSON.parseObject(userInfo);
            if (json != null) {
                userBean = JSON.toJavaObject(json, UserBean.class);
            }
        }
        // Every step below reads `userBean`, so `main()` must stop here once `finish()` is called.
        if (userBean == null) {
            finish();
            return;
        }

        // `View.post` runs the task later on the UI thread, after `main()` has returned.
        headerView.post(new RunnableTask(27, this));

        if (userBean != null) {
            nicknameText.setText(userBean.getUserNickname());
        }
        // Shows a localized label followed directly by the numeric id, with no separator added
        // here.
        userIdText.setText(WordUtil.getString(AppResources.string.user_id) + userBean.getId());

        ImgLoader.display(mContext, userBean.getAvatar(), avatarImage);
        ImgLoader.display(mContext, userBean.getAvatarThumb(), avatarThumbImage);
        // The voice view is made visible only when the user has a non-empty audio value. Otherwise
        // it keeps whatever visibility the layout gives it.
        if (voicePlayView != null && !TextUtils.isEmpty(userBean.getAudio())) {
            voicePlayView.setVisibility(View.VISIBLE);
            if (voiceMediaPlayerUtil == null) {
                voiceMediaPlayerUtil = new VoiceMediaPlayerUtil(mContext);
            }
            voicePlayView.setVoiceMediaPlayerUtil(voiceMediaPlayerUtil);
            voicePlayView.setVoiceInfo(userBean.getAudioLength(), userBean.getAudio());
        }

        ageText.setText(String.valueOf(userBean.getAge()));

        // Any user for whom `isFemale()` is false gets the male icon, background and colour. The
        // icon size is given in dp and converted to pixels per gender.
        if (userBean.isFemale()) {
            ViewUtil.resetViewLayoutParams(genderIcon, DpUtil.dp2pxByF(10.76f), DpUtil.dp2pxByF(10.38f));
            genderIcon.setImageResource(AppResources.mipmap.icon_female);
            ageBackgroundView.setBackgroundResource(AppResources.drawable.bg_age_female);
            ageText.setTextColor(CommonAppContext.getInstance().getColor(AppResources.color.color_FF706D));
        } else {
            ViewUtil.resetViewLayoutParams(genderIcon, DpUtil.dp2pxByF(10.18f), DpUtil.dp2pxByF(10.17f));
            genderIcon.setImageResource(AppResources.mipmap.icon_male);
            ageBackgroundView.setBackgroundResource(AppResources.drawable.bg_age_male);
            ageText.setTextColor(CommonAppContext.getInstance().getColor(AppResources.color.color_6dbaff));
        }

        //设置认证结果
        ArrayList<Integer> labelList = new ArrayList<>();
        if (userBean.isFemale()) {
            labelList.add(userBean.isSexAuth() ? AppResources.mipmap.icon_sex_auth : AppResources.mipmap.icon_sex_unauth);
        }
        labelList.add(userBean.isMobileAuth() ? AppResources.mipmap.icon_phone_auth : AppResources.mipmap.icon_phone_unauth);
        labelList.add(userBean.isEmailAuth() ? AppResources.mipmap.icon_email_auth : AppResources.mipmap.icon_email_unauth);
        authAdapter.setList(labelList);

        //设置基础信息
        ArrayList<String> infoList = new ArrayList<>();
        // Tags are built in a fixed order and blank fields collapse to "", which `addIfNotEmpty`
        // drops. For example, a female aged 24 with height "165" and no other data gives two tags:
        // the female label plus " 24", and "165" plus the cm label. Education is added as-is.
        addIfNotEmpty(userBean.isFemale() ? String.format("%s %d", WordUtil.getString(AppResources.string.female), userBean.getAge()) : String.format("%s %d", WordUtil.getString(AppResources.string.male), userBean.getAge()), infoList);
        addIfNotEmpty(TextUtils.isEmpty(userBean.getHeight()) ? "" : userBean.getHeight() + WordUtil.getString(AppResources.string.cm), infoList);
        addIfNotEmpty(TextUtils.isEmpty(userBean.getWeight()) ? "" : userBean.getWeight() + WordUtil.getString(AppResources.string.kg), infoList);
        addIfNotEmpty(TextUtils.isEmpty(userBean.getCity()) ? "" : (WordUtil.getString(AppResources.string.province) + ": " + userBean.getCity()), infoList);
        addIfNotEmpty(userBean.getEducation(), infoList);
        addIfNotEmpty(TextUtils.isEmpty(userBean.getMonthIncome()) ? "" : (WordUtil.getString(AppResources.string.month_income) + ": " + userBean.getMonthIncome()), infoList);
        addIfNotEmpty(!TextUtils.isEmpty(userBean.getJobTitle()) ? (WordUtil.getString(AppResources.string.profession) + ": " + userBean.getJobTitle()) : "", infoList);
        // The adapter's list is reused when it exists, cleared first so tags never pile up, and
        // only created when null.
        ArrayList dataList = infoAdapter.items;
        if (dataList == null) {
            infoAdapter.items = new ArrayList<>();
        } else {
            dataList.clear();
        }
        infoAdapter.items.addAll(infoList);
        // Redraws all rows, since the whole list was replaced.
        infoAdapter.notifyDataSetChanged();

        // 设置个人签名
        signatureText.setText(userBean.getSignature());

        //打招呼消息
        chatButtonText.setText(WordUtil.getString(userBean.isSayHello() ? AppResources.string.go_chat : AppResources.string.to_know));
    }

    /**
     * `TextUtils.isEmpty` is true for both null and "", so neither is ever added to the list.
     */
    public static void addIfNotEmpty(String str, ArrayList<String> list) {
        if (TextUtils.isEmpty(str)) return;
        list.add(str);
    }

    @Override
    public void onClick(View view) {
        // Opens the dynamics list for this profile's user, passing the id as a string and the
        // nickname.
        if (view.getId() == R.id.tv_my_dynamic_goto && userBean != null) {
            // 进入个人主页动态
            MyDynamicActivity.forward(mContext, String.valueOf(userBean.getId()), userBean.getUserNickname());
        }

        //聊天
        if (view.getId() == R.id.chat_btn) {
            // If `isSayHello` is true, the click is logged as an analytics event and a one-to-one
            // chat is opened with the user's id, nickname, thumbnail and sex-auth flag. Otherwise
            // a greeting request goes out through `AppApi.sayHello`, with the reply handled by
            // `ResponseHandler`.
            if(userBean.isSayHello()) {
                AnalyticsUtils.trackEvent(mContext, "gochat_click", "gochat_click", "GoChatClickUserHome", null, null);
                if (userBean != null)
                    TUIC2CChatActivity.startChatActivity(mContext, String.valueOf(userBean.getId()),userBean.getUserNickname(), userBean.getAvatarThumb(), userBean.isSexAuth());
            }else {
                AppApi.sayHello(userBean.getId(), new ResponseHandler(20, this));
            }
        }

        if(view.getId() == R.id.tv_report){
            // The dialog offers a single report option, and the choice is handled by
            // `ReportDialogCallback`.
            Integer[] btnItemList =  {AppResources.string.report};
            DialogUtil.showStringArrayDialog(mContext, btnItemList, new ReportDialogCallback(this));
        }
    }

    @Override
    public final void onItemClick(String bean, int position) {
        ((AbsDynamicActivity) mContext).lookImgs(photoUrls, position);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Later resumes, such as returning from a chat, skip the request because `firstLoad` is
        // already false.
        if (!firstLoad) {
            return;
        }
        firstLoad = false;
        // The viewer's uid, token and language go with the owner's id, so the server knows who is
        // asking about whom.
        int ownerUid = userBean.getId();
        // 获取该用户的简单个人资料和动态列表
        HttpClient.getInstance().get("App.Dynamic.GetUserDynamicInfo", "App.Dynamic.GetUserDynamicInfo")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", BaseHttpUtil.getLanguage())
                .params("owner_uid", ownerUid)
                .execute(new UserHomeDynamicCallback(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses only audio that is actually playing, so leaving the screen silences the clip.
        if (voicePlayView != null) {
            if (voicePlayView.isPlaying()) {
                voicePlayView.pause();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The player is released before the base class tears the activity down.
        if (voicePlayView != null) {
            voicePlayView.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    /**
     * Static accessor that lets helper classes such as callbacks reach this activity's context.
     */
    public static Context contextOf(UserHomeActivity o) {
        return o.mContext;
    }
}
