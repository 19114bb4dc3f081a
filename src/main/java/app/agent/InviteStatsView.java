/*
 * Shows an agent's promotion stats and level progress. init binds the child views, routes clicks
 * to this class and registers for events. refreshData then sends two GET requests whose
 * PromotionInfoCallback instances fill the view: type 0 through bindStats, and type 1 by writing
 * the upgrade texts and the progress bar. promotionInfo and upgradeInfo hold the last parsed
 * responses. User update events redraw the nickname and avatar from the global user bean.
 */
package app.agent;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.AppApi;
import app.im.ImHttpCallback;

import com.lzy.okgo.request.GetRequest;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.custom.NumberProgressBar;
import com.online.common.event.UpdateUserEvent;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DpUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.activity.AgentIntroductionActivity;
import com.online.main.activity.ProfitListActivity;
import com.online.main.activity.PromotionLevelRulesActivity;
import com.online.main.bean.PromotionBean;
import com.online.main.bean.UpgradeInfoBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class InviteStatsView extends BaseCardView implements View.OnClickListener {

    public ImageView levelBadge;
    public ImageView avatarImage;
    public TextView levelText;
    public TextView nicknameText;
    public TextView inviteTodayCountText;
    public TextView todayEarningsText;
    public TextView inviteMonthCountText;
    public TextView monthEarningsText;
    public TextView totalInviteText;
    public TextView totalIncomeText;
    public TextView totalWithdrawText;
    public TextView withdrawalBalanceText;
    public TextView upgradeButton;
    public TextView diffContentText;
    public TextView nextRuleText;
    public TextView nextLevelNameText;
    public TextView currLevelNameText;
    public NumberProgressBar levelProgress;
    public ConstraintLayout agentIntroLayout;
    public ConstraintLayout rootLayout;
    public LinearLayout contentLayout;
    /**
     * Parsed App.Invite.GetStats response; bindStats reads it, so it must be set before bindStats
     * runs, as PromotionInfoCallback does.
     */
    public PromotionBean promotionInfo;
    /**
     * Parsed App.Invite.GetUpgradeInfo response, the source of the level names, rule texts and
     * progress.
     */
    public UpgradeInfoBean upgradeInfo;

    public InviteStatsView(Context context, FrameLayout parent, int index) {
        super(context, parent);
        // contentLayout is assigned in init, so this line needs init to have run inside the super
        // constructor; index also sets the top padding in dp, so index 0 from AgentPagerView adds
        // none.
        this.contentLayout.setPadding(0, DpUtil.dp2px(index), 0, 0);
        // Any non-zero index also replaces the root background; with index 0 the layout's own
        // background stays.
        if (index != 0) {
            ConstraintLayout layout = this.rootLayout;
            layout.setBackgroundResource(AppResources.mipmap.bg_msg_view);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_agent_invite_stats;
    }

    @Override
    public final void init() {
        this.contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        this.rootLayout = (ConstraintLayout) findViewById(R.id.root_layout);
        this.levelText = (TextView) findViewById(R.id.tv_level);
        this.avatarImage = (ImageView) findViewById(R.id.avatar);
        this.nicknameText = (TextView) findViewById(R.id.nickname);
        this.inviteTodayCountText = (TextView) findViewById(R.id.invite_today_count);
        this.todayEarningsText = (TextView) findViewById(R.id.today_earnings);
        this.inviteMonthCountText = (TextView) findViewById(R.id.invite_month_count);
        this.monthEarningsText = (TextView) findViewById(R.id.month_earnings);
        this.totalInviteText = (TextView) findViewById(R.id.total_invite);
        this.totalIncomeText = (TextView) findViewById(R.id.total_income);
        this.totalWithdrawText = (TextView) findViewById(R.id.total_withdraw);
        this.withdrawalBalanceText = (TextView) findViewById(R.id.withdrawal_balance);
        this.diffContentText = (TextView) findViewById(R.id.diff_content);
        this.nextRuleText = (TextView) findViewById(R.id.next_rule);
        this.currLevelNameText = (TextView) findViewById(R.id.curr_level_name);
        this.nextLevelNameText = (TextView) findViewById(R.id.next_level_name);
        this.agentIntroLayout = (ConstraintLayout) findViewById(R.id.agent_intro_layout);
        this.levelProgress = (NumberProgressBar) findViewById(R.id.level_progress);
        this.levelBadge = (ImageView) findViewById(R.id.level_badge);
        // The level text, upgrade button, intro layout, level badge and withdrawal row all share
        // this listener and are told apart by id in onClick.
        this.levelText.setOnClickListener(this);
        this.upgradeButton = (TextView) findViewById(R.id.tv_upgrade);
        this.upgradeButton.setOnClickListener(this);
        this.agentIntroLayout.setOnClickListener(this);
        this.levelBadge.setOnClickListener(this);
        findViewById(R.id.withdrawal_layout).setOnClickListener(this);
        // Registering here is what lets onUpdateUser receive UpdateUserEvent on the main thread.
        registerEventBus(this);
    }

    @Override
    public final void refreshData() {
        // Type 0 is the stats call, rendered by bindStats; type 1 below is the upgrade info call.
        // Both send uid, token and the current language, and each callback writes a different set
        // of views, so neither result depends on the other.
        PromotionInfoCallback callback1 = new PromotionInfoCallback(this, 0);
        String lang1 = BaseHttpUtil.getLanguage();
        ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.getInstance().get("App.Invite.GetStats", "App.Invite.GetStats").params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])).params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])).params("language", lang1, new boolean[0])).execute(callback1);

        // Any type other than 0 takes the upgrade-info branch in PromotionInfoCallback.
        PromotionInfoCallback callback2 = new PromotionInfoCallback(this, 1);
        String lang2 = BaseHttpUtil.getLanguage();
        ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.getInstance().get("App.Invite.GetUpgradeInfo", "App.Invite.GetUpgradeInfo").params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])).params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])).params("language", lang2, new boolean[0])).execute(callback2);
    }

    @Override
    public final void onClick(View v) {
        // Each id maps to one action: the level text opens the level rules, the upgrade button
        // calls AppApi.upgradeAgent, the withdrawal row opens the profit list, and the intro
        // layout or the badge opens the agent introduction.
        if (v.getId() == R.id.tv_level) {
            android.content.Context context = this.mContext;
            int companion = PromotionLevelRulesActivity.Companion;
            com.online.common.utils.UiHelper.startActivity(context, PromotionLevelRulesActivity.class);
        }
        if (v.getId() == R.id.tv_upgrade) {
            AppApi.upgradeAgent(new ImHttpCallback(10));
        }
        if (v.getId() == R.id.withdrawal_layout) {
            android.content.Context context = this.mContext;
            int companion = ProfitListActivity.Companion;
            com.online.common.utils.UiHelper.startActivity(context, ProfitListActivity.class);
        }
        if (v.getId() == R.id.agent_intro_layout || v.getId() == R.id.level_badge) {
            android.content.Context context = this.mContext;
            int companion = AgentIntroductionActivity.Companion;
            com.online.common.utils.UiHelper.startActivity(context, AgentIntroductionActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUser(UpdateUserEvent userEvent) {
        // Only non-empty values from the event overwrite the global user bean, so an event with an
        // empty nickname keeps the stored one; the view is then drawn from the global bean, not
        // from the event.
        if (!TextUtils.isEmpty(userEvent.getUserBean().getUserNiceName())) {
            CommonAppConfig.getInstance().getUserBean().setUserNiceName(userEvent.getUserBean().getUserNiceName());
        }
        if (!TextUtils.isEmpty(userEvent.getUserBean().getAvatarThumb())) {
            CommonAppConfig.getInstance().getUserBean().setAvatarThumb(userEvent.getUserBean().getAvatarThumb());
        }
        this.nicknameText.setText(CommonAppConfig.getInstance().getUserBean().getUserNiceName());
        ImgLoader.displayAvatar(this.mContext, CommonAppConfig.getInstance().getUserBean().getAvatarThumb(), this.avatarImage);
    }

    /**
     * Called by PromotionInfoCallback right after it stores promotionInfo; the name and avatar
     * come from the global user bean, and every count and amount comes from promotionInfo.
     */
    public static void bindStats(InviteStatsView owner) {
        owner.nicknameText.setText(CommonAppConfig.getInstance().getUserBean().getUserNiceName());
        ImgLoader.displayAvatar(owner.mContext, CommonAppConfig.getInstance().getUserBean().getAvatarThumb(), owner.avatarImage);
        owner.inviteTodayCountText.setText(owner.promotionInfo.getTodayInviteCnt());
        // Amounts get the configured currency symbol prepended with no separator, so a symbol "$"
        // and earnings "12.5" give "$12.5".
        String twd = CommonAppConfig.getInstance().getConfig().getSymbolCurrency() + owner.promotionInfo.getTodayEarnings();
        owner.todayEarningsText.setText(twd);
        owner.inviteMonthCountText.setText(owner.promotionInfo.getMonthInviteCnt());
        String msd = CommonAppConfig.getInstance().getConfig().getSymbolCurrency() + owner.promotionInfo.getMonthEarnings();
        owner.monthEarningsText.setText(msd);
        owner.totalInviteText.setText(owner.promotionInfo.getTotalInviteCnt());
        String ti = CommonAppConfig.getInstance().getConfig().getSymbolCurrency() + owner.promotionInfo.getTotalIncome();
        owner.totalIncomeText.setText(ti);
        String wtC = CommonAppConfig.getInstance().getConfig().getSymbolCurrency() + owner.promotionInfo.getTotalWithdraw();
        owner.totalWithdrawText.setText(wtC);
        String wbC = CommonAppConfig.getInstance().getConfig().getSymbolCurrency() + owner.promotionInfo.getWithdrawalBalance();
        owner.withdrawalBalanceText.setText(wbC);
        owner.upgradeButton.setText(WordUtil.getString(AppResources.string.upgrade));
        // level_prefix is used as a format string, with the user level as its only argument.
        String levelText = String.format(WordUtil.getString(AppResources.string.level_prefix), owner.promotionInfo.getUserLevel());
        owner.levelText.setText(levelText);
        // Levels 0 to 4 select the gray, blue, pink, orange and golden badge in that order; any
        // other level leaves the badge that was shown before.
        if (owner.promotionInfo.getLevel() == 0) {
            ImgLoader.display(owner.mContext, AppResources.mipmap.bg_level_gray, owner.levelBadge);
        } else if (owner.promotionInfo.getLevel() == 1) {
            ImgLoader.display(owner.mContext, AppResources.mipmap.bg_level_blue, owner.levelBadge);
        } else if (owner.promotionInfo.getLevel() == 2) {
            ImgLoader.display(owner.mContext, AppResources.mipmap.bg_level_pink, owner.levelBadge);
        } else if (owner.promotionInfo.getLevel() == 3) {
            ImgLoader.display(owner.mContext, AppResources.mipmap.bg_level_orange, owner.levelBadge);
        } else if (owner.promotionInfo.getLevel() == 4) {
            ImgLoader.display(owner.mContext, AppResources.mipmap.bg_level_golden, owner.levelBadge);
        }
    }
}
