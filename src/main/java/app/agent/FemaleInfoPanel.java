/*
 * Builds the signed-in user's profile card. `init` binds every view and wires the click listeners.
 * It shows either the authenticated or the unauthenticated section, depending on the shared user
 * bean's sex-auth flag. It fills in the nickname and avatar, asks for slideshow data for the
 * banner, and registers on the EventBus. Clicks open the revenue, guide or level-rules pages, show
 * the sex-auth or chat-model dialogs, or send a friend-match request. `onUpdateUser` copies
 * changed profile fields into the shared user bean and redraws them, and `onDestroy` undoes the
 * EventBus registration made in `init`.
 */
package app.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.AppApi;
import app.callback.HolderWrapper;

import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.R;
import com.online.common.activity.WebViewActivity;
import com.online.common.custom.CountDownButton;
import com.online.common.custom.NumberProgressBar;
import com.online.common.event.UpdateUserEvent;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.DpUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.LevelRulesActivity;
import com.online.main.activity.RevenueAndExpenditureActivity;
import com.online.main.bean.BannerBean;
import com.online.main.bean.FemaleInfo;
import com.online.main.fragment.ResponseHandler;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FemaleInfoPanel extends BaseCardView implements View.OnClickListener {

    public View authedView;
    public View unauthView;
    public TextView authButton;
    public ImageView avatarView;
    public TextView welcomeText;
    public TextView subtitleText;
    public TextView descText;
    public TextView hintText;
    public TextView infoText;
    public TextView tipTextView;
    public Banner banner;

    public TextView nicknameView;
    public TextView levelTitle;
    public CountDownButton matchButton;
    public TextView levelButton;
    public TextView stateView;
    public TextView ageView;
    public LinearLayout levelLayout;
    public LinearLayout extraLayout;
    public LinearLayout contentLayout;
    public TextView goldText;
    public TextView priceView;
    public ImageView chatModelIcon;
    public TextView chatModelText;
    public LinearLayout chatModelLayout;
    public NumberProgressBar progressBar;
    public TextView countText;
    public TextView coinText;
    public TextView tipsTextView;

    public ImageView bannerImage;
    /**
     * Sent as the "type" parameter of the match request; while it equals 2 a match-button tap is
     * tracked but sends no request.
     */
    public int matchType = 1;

    /**
     * Read by `showBanner` and handed to the banner adapter in `init`; `bannerLoaded` stays false
     * until `showBanner` has actually started the banner.
     */
    public List<BannerBean> bannerList;
    /**
     * Null until assigned; while it is null a tap on the chat-model row does nothing.
     */
    public FemaleInfo femaleInfo;
    public boolean bannerLoaded;

    public FemaleInfoPanel(Context context, FrameLayout container) {
        super(context, container);
    }

    // Starts the banner once, after both the banner view and its data are available.
    public static void showBanner(FemaleInfoPanel panel) {
        List<BannerBean> list = panel.bannerList;
        // The banner and its data arrive independently, so all conditions are checked together.
        // For example, an empty list returns without setting `bannerLoaded`, which lets a later
        // call with data still start the banner.
        if (list != null && list.size() != 0 && panel.banner != null && !panel.bannerLoaded) {
            panel.bannerLoaded = true;
            // The first entry's image also goes into the separate `bannerImage` view.
            ImgLoader.display(panel.mContext, panel.bannerList.get(0).getImageUrl(), panel.bannerImage);
            panel.banner.setDatas(panel.bannerList);
            panel.banner.start();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_female_info;
    }

    @Override
    public final void init() {

        authedView = findViewById(R.id.authed);
        unauthView = findViewById(R.id.unauth);
        // Only one of the two sections is switched to VISIBLE here; the other keeps whatever
        // visibility the layout gives it.
        if (CommonAppConfig.getInstance().getUserBean().isSexAuth()) {
            authedView.setVisibility(View.VISIBLE);
        } else {
            unauthView.setVisibility(View.VISIBLE);
        }
        avatarView = (ImageView) findViewById(R.id.avatar);
        welcomeText = (TextView) findViewById(R.id.welcome);
        subtitleText = (TextView) findViewById(R.id.subtitle);
        descText = (TextView) findViewById(R.id.desc);
        hintText = (TextView) findViewById(R.id.hint);
        infoText = (TextView) findViewById(R.id.info);
        tipTextView = (TextView) findViewById(R.id.tip);
        tipsTextView = (TextView) findViewById(R.id.tips);
        authButton = (TextView) findViewById(R.id.auth_btn);
        authButton.setOnClickListener(this);
        // Inserts the app_name2 string into the welcome_to_app format string.
        welcomeText.setText(String.format(WordUtil.getString(R.string.welcome_to_app), WordUtil.getString(R.string.app_name2)));
        banner = (Banner) findViewById(R.id.banner);


        nicknameView = (TextView) findViewById(R.id.nickname);
        levelButton = (TextView) findViewById(R.id.level_name);
        levelTitle = (TextView) findViewById(R.id.level_title);
        stateView = (TextView) findViewById(R.id.state);
        ageView = (TextView) findViewById(R.id.age);
        matchButton = (CountDownButton) findViewById(R.id.match_btn);
        levelLayout = (LinearLayout) findViewById(R.id.level);
        chatModelLayout = (LinearLayout) findViewById(R.id.chat_model);
        extraLayout = (LinearLayout) findViewById(R.id.extra);
        chatModelIcon = (ImageView) findViewById(R.id.chat_model_icon);
        chatModelText = (TextView) findViewById(R.id.chat_model_text);


        View goldBtn = findViewById(R.id.gold_btn);

        goldBtn.setOnClickListener(this);

        matchButton.setVisibility(View.VISIBLE);
        // The countdown text of the match button is produced by `CountDownFormatter` bound to this
        // panel.
        matchButton.setTextFormatCallback(new CountDownFormatter(this));
        matchButton.setOnClickListener(this);
        priceView = (TextView) findViewById(R.id.price);
        contentLayout = (LinearLayout) findViewById(R.id.content);
        goldText = (TextView) findViewById(R.id.gold_2);
        coinText = (TextView) findViewById(R.id.coin);
        levelTitle.setOnClickListener(this);
        levelButton.setOnClickListener(this);
        View btnGuide = findViewById(R.id.btn_guide);
        btnGuide.setOnClickListener(this);
        progressBar = (NumberProgressBar) findViewById(R.id.progress);
        countText = (TextView) findViewById(R.id.count);
        bannerImage = (ImageView) findViewById(R.id.banner_image);

        chatModelLayout.setOnClickListener(this);

        // Must run after `nicknameView` and `avatarView` are bound above, since it writes into
        // them.
        refreshUserInfo();
        // The slideshow request is asynchronous, so the adapter below is created with `bannerList`
        // as it is now, possibly null; the data reaches the banner later through `showBanner`'s
        // `setDatas`.
        AppApi.getSlideshow(2, new ResponseHandler(26, this));
        banner.setAdapter(new BannerViewAdapter(this, bannerList))
                .setOnBannerListener(new HolderWrapper(this));
        // Needed for `onUpdateUser` to receive events; paired with `unregisterEventBus` in
        // `onDestroy`.
        registerEventBus(this);

        // In dark mode the content area is explicitly given the white color resource as its
        // background.
        if (CommonAppContext.isDarkMode(mContext)) {
            contentLayout.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        }

        // When the configured agent level is 0, the level block gets 45dp of top padding.
        if (CommonAppConfig.getInstance().getConfig().getAgentLevel() == 0) {
            levelLayout.setPadding(0, DpUtil.dp2px(45), 0, 0);
        }

    }

    /**
     * Reads the shared user bean each time, so it shows whatever `onUpdateUser` last wrote there.
     */
    public final void refreshUserInfo() {
        nicknameView.setText(CommonAppConfig.getInstance().getUserBean().getUserNiceName());
        ImgLoader.displayAvatar(mContext, CommonAppConfig.getInstance().getUserBean().getAvatarThumb(), avatarView);
    }



    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.auth_btn) {
            DialogUtil.showSexAuthDialog(mContext, new CertifyOnConfirm(this));
        } else if (v.getId() == R.id.gold_btn) {
            // A static field is set before launching, so the activity opens with type 1.
            RevenueAndExpenditureActivity.type = 1;
            com.online.common.utils.UiHelper.startActivity(mContext, RevenueAndExpenditureActivity.class);
        } else if (v.getId() == R.id.btn_guide) {
            WebViewActivity.forward(mContext, CommonAppConfig.getInstance().getUserGuideUrl());
        } else if (v.getId() == R.id.level_name || v.getId() == R.id.level_title) {
            Intent intent = new Intent(mContext, LevelRulesActivity.class);
            // CLEAR_TOP reuses an existing `LevelRulesActivity` in the task instead of stacking
            // another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.match_btn) {

            // Tracked before the `matchType` check, so taps that send no request are counted too.
            AnalyticsUtils.trackEvent(mContext, "friend_match", "friend_match", "friendMatch", null, null);

            if (matchType == 2) {
                return;
            }
            // Sends the uid, token, language and current `matchType`; `CountDownCallback` handles
            // the response.
            HttpClient.getInstance().get("App.Matchs.MatchFriends", "App.Matchs.MatchFriends")
                    .params("uid", CommonAppConfig.getInstance().getUid())
                    .params("token", CommonAppConfig.getInstance().getToken())
                    .params("language", BaseHttpUtil.getLanguage())
                    .params("type", matchType)
                    .execute(new CountDownCallback(this));
        } else if (v.getId() == R.id.chat_model) {
            if (femaleInfo != null) {
                // The dialog receives the current status so it can show the active choice; the
                // selection goes to `ChatModelClickListener`.
                DialogUtil.selectChatModel(mContext, femaleInfo.getCurrentStatus(), new ChatModelClickListener(this));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUser(UpdateUserEvent event) {
        // Empty values in the event never overwrite stored ones. For example, an event carrying
        // only a new nickname changes the nickname and leaves the avatar as it was.
        if (!TextUtils.isEmpty(event.getUserBean().getUserNiceName())) {
            CommonAppConfig.getInstance().getUserBean().setUserNiceName(event.getUserBean().getUserNiceName());
        }
        if (!TextUtils.isEmpty(event.getUserBean().getAvatarThumb())) {
            CommonAppConfig.getInstance().getUserBean().setAvatarThumb(event.getUserBean().getAvatarThumb());
        }
        refreshUserInfo();
    }

    @Override
    public final void requestFemaleInfo() {

        // Fetches this user's info with uid, token and language; `FemaleInfoCallback` handles the
        // result.
        HttpClient.getInstance().get("App.User.GetFemaleInfo", "App.User.GetFemaleInfo")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", BaseHttpUtil.getLanguage())
                .execute(new FemaleInfoCallback(this));
    }

    /**
     * This and the four accessors below all return the same `mContext`.
     */
    public static Context getCurrentContext(FemaleInfoPanel o) {
        return o.mContext;
    }

    public static Context getHostContext(FemaleInfoPanel o) {
        return o.mContext;
    }

    public static Context getOwnerContext(FemaleInfoPanel o) {
        return o.mContext;
    }

    public static Context getPageContext(FemaleInfoPanel o) {
        return o.mContext;
    }

    public static Context getViewContext(FemaleInfoPanel o) {
        return o.mContext;
    }
}
