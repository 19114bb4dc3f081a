/*
 * A card-style page that shows the signed-in user's profile, balance, level, member-center offer
 * and a set of shortcuts. init looks up the views, applies gender-specific visibility and starts
 * three rocking icon animations. loadData then sends three requests whose callbacks,
 * ProfileLoadCallback with types 0 and 1 and MemberPackageCallback, write into the public view
 * fields. onResume reloads only while the page is selected and restarts the animations, and
 * onPause and onDestroy stop them. onClick sends each tapped view to an activity, a web page or an
 * event-bus message.
 */
package app.agent;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzy.okgo.request.GetRequest;
import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.activity.WebViewActivity;
import com.online.common.event.TaskCenterEvent;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.WordUtil;
import com.online.main.activity.AgentIntroductionActivity;
import com.online.main.activity.EditProfileActivity;
import com.online.main.activity.FeedbackActivity;
import com.online.main.activity.MemberCenterActivity;
import com.online.main.activity.MyCertificationActivity;
import com.online.main.activity.MyCoinActivity;
import com.online.main.activity.MyDynamicActivity;
import com.online.main.activity.MyIncomeActivity;
import com.online.main.activity.PhotoAlbumActivity;
import com.online.main.activity.PromotionLevelRulesActivity;
import com.online.main.activity.SettingActivity;
import com.online.main.activity.UserSummonActivity;
import com.online.main.bean.UserBean;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.api.AppApi;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields are public so the callbacks in this package can write to them directly.
 */
public final class MineFragment extends BaseCardView implements View.OnClickListener{
    /**
     * The profile last parsed by ProfileLoadCallback type 0. It stays null until that request
     * succeeds, and while it is null the cash-out branch of onClick does nothing.
     */
    public UserBean userBean;
    /**
     * summonLayout and albumLayout are shown in opposite cases by init: female users get the album
     * entry and everyone else gets the summon entry.
     */
    public RelativeLayout summonLayout;
    public RelativeLayout inviteLayout;
    public RelativeLayout albumLayout;
    public RelativeLayout agentLayout;
    /**
     * Holds the level label and opens the level-rules page; showUserInfo hides it for female
     * users.
     */
    public TextView levelView;
    public ImageView avatarView;
    public TextView nicknameView;
    public TextView signatureView;
    public TextView ageView;
    public TextView sayHelloCountView;
    public TextView attentionCountView;
    public TextView fansCountView;
    /**
     * Balance text built in showUserInfo: votes for female users and coins for others, each
     * followed by its currency name.
     */
    public TextView assetView;
    public TextView rechargeView;
    public ImageView genderIcon;
    public View ageBackground;
    public ImageView moneyIcon;
    public ImageView profileIcon;
    public ImageView authIcon;
    public ImageView inviteFriendIcon; // 邀请好友图标
    /**
     * Each animator field is reassigned on every onResume. It is stopped in onPause, in onDestroy,
     * and by ProfileLoadCallback when the matching award count is not positive.
     */
    public ObjectAnimator profileAnimator; // 资料图标轮转动画
    public ObjectAnimator authAnimator; // 认证图标轮转动画
    public ObjectAnimator inviteFriendAnimator; // 邀请好友图标轮转动画
    /**
     * Hidden for female users in init; tapping it opens MemberCenterActivity.
     */
    public ConstraintLayout memberCenterLayout;
    /**
     * The three price views are written only by MemberPackageCallback, after loadData's package
     * request succeeds.
     */
    public TextView videoTimeView;
    public TextView originalPriceView;
    public TextView priceView;

    @Override
    public final void loadData() {
        AppApi.getUserMaterial(new ProfileLoadCallback(this, 0));
        AppApi.getProfileAward("my", new ProfileLoadCallback(this, 1));

        MemberPackageCallback callback = new MemberPackageCallback(this);
        // The package request is built by hand, passing the method name twice to HttpClient.get
        // and adding uid, token and the app language as parameters. Its result goes to
        // MemberPackageCallback.
        String language = BaseHttpUtil.getLanguage();

        ((GetRequest)((GetRequest)((GetRequest)HttpClient.getInstance()
                .get("App.MemberCenter.GetMinPackage", "App.MemberCenter.GetMinPackage")
                .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]))
                .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]))
                .params("language", language, new boolean[0]))

                .execute(callback);
    }

    public MineFragment(Context mContext, FrameLayout frameLayout) {
        super(mContext, frameLayout);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Looks up every view the click handler and the callbacks use, so it must run before
     * loadData's responses arrive, because those write into these fields.
     */
    @Override
    public final void init() {
        this.avatarView = (ImageView)findViewById(R.id.avatar);
        ImageView imageView = (ImageView)findViewById(R.id.certification_icon);
        this.nicknameView = (TextView)findViewById(R.id.nickname);
        this.signatureView = (TextView)findViewById(R.id.signature);
        this.ageView = (TextView)findViewById(R.id.age_tv);
        this.sayHelloCountView = (TextView)findViewById(R.id.say_hello_count);
        this.attentionCountView = (TextView)findViewById(R.id.attention_count);
        this.fansCountView = (TextView)findViewById(R.id.fans_count);
        this.assetView = (TextView)findViewById(R.id.asset);

        this.ageBackground = findViewById(R.id.age_bg);
        this.genderIcon = (ImageView)findViewById(R.id.gender_icon);
        this.rechargeView = (TextView)findViewById(R.id.recharge);
        this.moneyIcon = (ImageView)findViewById(R.id.money_icon);
        this.summonLayout = (RelativeLayout)findViewById(R.id.summon_layout);
        this.inviteLayout = (RelativeLayout)findViewById(R.id.invite_layout);
        ImageView giftImageView = (ImageView) findViewById(R.id.gift);
        this.albumLayout = (RelativeLayout)findViewById(R.id.album_layout);
        this.agentLayout = (RelativeLayout)findViewById(R.id.agent_layout);
        this.levelView = (TextView)findViewById(R.id.level_button);
        this.profileIcon = (ImageView)findViewById(R.id.profile_icon);
        this.authIcon = (ImageView)findViewById(R.id.auth_icon);
        this.inviteFriendIcon = (ImageView)findViewById(R.id.invite_friend_icon);

        this.originalPriceView = (TextView)findViewById(R.id.original_price);
        this.videoTimeView = (TextView)findViewById(R.id.video_call_time);
        this.priceView = (TextView)findViewById(R.id.price);

        // OR-ing the strike-through flag into the current paint flags keeps the flags already set,
        // so the original price reads as crossed out next to the current price.
        this.originalPriceView.setPaintFlags(this.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.originalPriceView.getPaint().setAntiAlias(true);

        // The rotations start as soon as the icons are found. The award response later hides and
        // stops any icon whose count is zero.
        this.profileAnimator = startRotation(this.profileIcon);
        this.authAnimator = startRotation(this.authIcon);
        this.inviteFriendAnimator = startRotation(this.inviteFriendIcon);

        this.albumLayout.setOnClickListener(this);
        this.summonLayout.setOnClickListener(this);
        this.inviteLayout.setOnClickListener(this);
        findViewById(R.id.setting).setOnClickListener(this);
        findViewById(R.id.help).setOnClickListener(this);
        findViewById(R.id.edit).setOnClickListener(this);
        findViewById(R.id.rl_certification).setOnClickListener(this);
        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.my_activity).setOnClickListener(this);

        findViewById(R.id.choiceness).setOnClickListener(this);
        findViewById(R.id.say_hello).setOnClickListener(this);
        findViewById(R.id.attention).setOnClickListener(this);
        findViewById(R.id.fans).setOnClickListener(this);



        this.memberCenterLayout = (ConstraintLayout)findViewById(R.id.member_center_layout);
        this.memberCenterLayout.setOnClickListener(this);
        this.levelView.setOnClickListener(this);
        this.agentLayout.setOnClickListener(this);
        // Gender-specific setup needs the globally stored user. If none is stored yet, the
        // recharge text, icon and layout visibilities stay at their layout defaults.
        if(CommonAppConfig.getInstance().getUserBean()!=null){
            // Female users get withdraw wording, the withdraw money icon and no member-center
            // entry; others get recharge wording and the recharge icon.
            this.rechargeView.setText(WordUtil.getString(CommonAppConfig.getInstance().getUserBean().isFemale() ? AppResources.string.my_withdraw : AppResources.string.my_recharge));
            this.memberCenterLayout.setVisibility(CommonAppConfig.getInstance().getUserBean().isFemale() ? View.GONE : View.VISIBLE);
            if(CommonAppConfig.getInstance().getUserBean().isFemale()) {
                this.summonLayout.setVisibility(View.GONE);
                this.albumLayout.setVisibility(View.VISIBLE);
            } else{
                this.summonLayout.setVisibility(View.VISIBLE);
                this.albumLayout.setVisibility(View.GONE);
            }
            this.moneyIcon.setImageDrawable(mContext.getDrawable(CommonAppConfig.getInstance().getUserBean().isFemale() ? AppResources.mipmap.money_icon : AppResources.mipmap.icon_recharge));

        }


    }

    /**
     * pageSelected is set through setPageSelected by ViewPagerPageListener, so only the selected
     * page refetches on resume. The three animators are recreated unconditionally, and if loadData
     * ran, its award response stops the ones whose count is zero again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.pageSelected)
            loadData();
        this.profileAnimator = startRotation(this.profileIcon);
        this.authAnimator = startRotation(this.authIcon);
        this.inviteFriendAnimator = startRotation(this.inviteFriendIcon);
    }



    /**
     * Dispatches on the tapped view's id. Branches start an activity through UiHelper or through
     * an Intent with FLAG_ACTIVITY_CLEAR_TOP, open a WebViewActivity, or post a TaskCenterEvent,
     * and several record an analytics event first.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.setting) {
            com.online.common.utils.UiHelper.startActivity(this.mContext, SettingActivity.class);
            return;
        }
        else if (v.getId() == R.id.edit) {
            AnalyticsUtils.trackEvent(this.mContext.getApplicationContext(), "contro_self", "contro_self", "controSelf",null, null);
            com.online.common.utils.UiHelper.startActivity(this.mContext, EditProfileActivity.class);
            return;
        }
        else if (v.getId() == R.id.help) {
            AnalyticsUtils.trackEvent(this.mContext.getApplicationContext(), "help_click", "help_click", "helpClick",null, null);
            WebViewActivity.forward(this.mContext, CommonAppConfig.getInstance().getHelpCenterUrl());
            return;
        }
        else if (v.getId() == R.id.invite_layout) {
            // The language code is concatenated straight onto the configured invite URL with no
            // separator.
            WebViewActivity.forward(this.mContext, CommonAppConfig.getInstance().getInviteUrl()+BaseHttpUtil.getLanguage(), false);
        }
        else if (v.getId() == R.id.album_layout) {
            AnalyticsUtils.trackEvent(this.mContext.getApplicationContext(), "My_aumb", "My_aumb", "MyAumb",null, null);
            com.online.common.utils.UiHelper.startActivity(this.mContext, PhotoAlbumActivity.class);
        }
        else if (v.getId() == R.id.rl_certification) {
            MyCertificationActivity.launchWithCertification(0, this.mContext);
            return;
        }
        else if (v.getId() == R.id.feedback) {
            AnalyticsUtils.trackEvent(this.mContext.getApplicationContext(), "feed_back", "feed_back", "feedback",null, null);
            com.online.common.utils.UiHelper.startActivity(this.mContext, FeedbackActivity.class);
            return;
        }
        else if (v.getId() == R.id.my_activity) {
            MyDynamicActivity.forward(this.mContext, CommonAppConfig.getInstance().getUid(), "");
            return;
        }
        else if (v.getId() == R.id.summon_layout) {
            AnalyticsUtils.trackEvent(this.mContext.getApplicationContext(), "go_summon", "go_summon", "goSummonMe",null, null);
            Context context = this.mContext;
            Intent intent = new Intent(context, UserSummonActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;
        } else if (v.getId() == R.id.choiceness) {
            // The branch depends on the global user. Female users go to the income page with the
            // vote balance from userBean, which needs ProfileLoadCallback to have filled userBean
            // first; everyone else goes to the coin page.
            if (CommonAppConfig.getInstance().getUserBean() == null)
                return;
            if (CommonAppConfig.getInstance().getUserBean().isFemale()) {
                if (this.userBean != null) {
                    AnalyticsUtils.trackEvent(this.mContext.getApplicationContext(), "Cash_Out", "Cash_Out", "CashOutMe",null, null);
                    Context context = this.mContext;
                    String votes = this.userBean.getVotes();
                    Intent intent = new Intent(context, MyIncomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("votes", votes);
                    context.startActivity(intent);
                }
                return;
            }
            Context context = this.mContext;
            Intent intent = new Intent(context, MyCoinActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;
        }
        else if (v.getId() == R.id.member_center_layout) {
            Context context = this.mContext;
            Intent intent = new Intent(context, MemberCenterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;
        } else if (v.getId() == R.id.fans) {
            // The three relation counters open no page here; each posts a TaskCenterEvent with its
            // own task type for an EventBus subscriber to handle.
            EventBus.getDefault().post(new TaskCenterEvent(TaskCenterEvent.TaskType.MSG_RELATION_FANS));
            return;
        } else if (v.getId() == R.id.say_hello) {
            EventBus.getDefault().post(new TaskCenterEvent(TaskCenterEvent.TaskType.MSG_RELATION_SAY_HELLO));
            return;
        } else if (v.getId() == R.id.attention) {
            EventBus.getDefault().post(new TaskCenterEvent(TaskCenterEvent.TaskType.MSG_RELATION_ATTENTION));
            return;
        }
        else if (v.getId() == R.id.agent_layout ) {
            com.online.common.utils.UiHelper.startActivity(this.mContext, AgentIntroductionActivity.class);

            return;
        }else if (v.getId() == R.id.level_button) {
            com.online.common.utils.UiHelper.startActivity(this.mContext, PromotionLevelRulesActivity.class);

            return;
        }
    }

    /**
     * Stops all three animations and cancels any pending request tagged App.User.GetUserMaterial.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ObjectAnimator objectAnimator = this.profileAnimator;
        if (objectAnimator != null)
            stopAnimation(objectAnimator);
        objectAnimator = this.authAnimator;
        if (objectAnimator != null)
            stopAnimation(objectAnimator);
        objectAnimator = this.inviteFriendAnimator;
        if (objectAnimator != null)
            stopAnimation(objectAnimator);
        BaseHttpUtil.cancel("App.User.GetUserMaterial");
    }

    /**
     * Stops the animations while the page is not visible. Because stopAnimation also clears each
     * animator's target, onResume builds new ones instead of resuming these.
     */
    @Override
    public final void onPause() {
        super.onPause();

        ObjectAnimator objectAnimator = this.profileAnimator;
        if (objectAnimator != null)
            stopAnimation(objectAnimator);
        objectAnimator = this.authAnimator;
        if (objectAnimator != null)
            stopAnimation(objectAnimator);
        objectAnimator = this.inviteFriendAnimator;
        if (objectAnimator != null)
            stopAnimation(objectAnimator);
    }

    /**
     * Static accessor that ProfileLoadCallback uses to reach mContext for the age dialog.
     */
    public static Context getFragmentContext(MineFragment mineFragment) {
        return mineFragment.mContext;
    }

    /**
     * Copies a parsed UserBean into the views. ProfileLoadCallback calls it after each successful
     * profile load, and it must come after init because every view field is dereferenced.
     */
    public static void showUserInfo(MineFragment myProfileFragment, UserBean userBean) {
        StringBuilder sb;
        String nameCurrency;
        ImgLoader.displayAvatar(myProfileFragment.mContext, userBean.getAvatarThumb(), myProfileFragment.avatarView);
        userBean.getSex();
        userBean.getMobile();
        userBean.getUserEmail();
        myProfileFragment.nicknameView.setText(userBean.getUserNickname());
        myProfileFragment.signatureView.setText(userBean.getSignature());
        myProfileFragment.ageView.setText(String.valueOf(userBean.getAge()));
        myProfileFragment.sayHelloCountView.setText(String.valueOf(userBean.getSayHelloCnt()));
        myProfileFragment.attentionCountView.setText(String.valueOf(userBean.getAttentionCnt()));
        myProfileFragment.fansCountView.setText(String.valueOf(userBean.getFansCnt()));
        // Female users see votes followed by the config's currency name, others see coins followed
        // by the coin name, e.g. a coin value of 120 is shown as 120 directly followed by the coin
        // name.
        if (userBean.isFemale()) {
            sb = new StringBuilder();
            sb.append(userBean.getVotes());
            nameCurrency = CommonAppConfig.getInstance().getConfig().getNameCurrency();
        } else {
            sb = new StringBuilder();
            sb.append(userBean.getCoin());
            nameCurrency = CommonAppConfig.getInstance().getConfig().getCoinName();
        }
        sb.append(nameCurrency);
        myProfileFragment.assetView.setText(sb.toString());
        // The level number fills the level_prefix format string, and the label is hidden for
        // female users, matching their hidden member-center entry.
        myProfileFragment.levelView.setText(String.format(WordUtil.getString(AppResources.string.level_prefix), userBean.getLevel()));
        myProfileFragment.levelView.setVisibility(userBean.isFemale() ? View.GONE : View.VISIBLE);
        // Only the female case restyles the age badge, gender icon and age text color; otherwise
        // the layout defaults stay.
        if (userBean.isFemale()) {
            // 在代码中设置背景资源
            myProfileFragment.ageBackground.setBackgroundResource(AppResources.drawable.bg_age_female);
            // 设置图标
            myProfileFragment.genderIcon.setImageResource(AppResources.mipmap.icon_female);
            // 设置文本颜色
            myProfileFragment.ageView.setTextColor(myProfileFragment.mContext.getResources().getColor(AppResources.color.color_FF706D, null));
        }

    }

    /**
     * Swings the view between -10 and 10 degrees. Each 500 ms pass is linear, REVERSE mode swings
     * it back, and INFINITE repeat keeps it going until it is cancelled, so one full
     * back-and-forth takes 1000 ms. The animator starts here and is returned so the caller can
     * stop it later.
     */
    public static ObjectAnimator startRotation(ImageView imageView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView,"rotation",-10, 10);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }

    /**
     * cancel leaves the icon at its current angle. Removing the listeners and the target drops the
     * animator's references to the icon, so a stopped animator is not reused; startRotation
     * creates a new one.
     */
    public static void stopAnimation(ObjectAnimator animator) {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.setTarget(null);
        }
    }
}
