/*
 * Hosts the messages screen as a two-tab pager whose pages are built lazily. init creates two
 * empty FrameLayout containers and a two-slot pageViews array. showPageAt fills a slot the first
 * time its index is shown: a conversation list at index 0 and a tabbed pager at index 1. The tab
 * bar is a MagicIndicator bound to the ViewPager, and unread-count events make its navigator
 * re-read its adapter. Shown state and view release are forwarded from this card to whichever
 * pages exist.
 */
package app.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.adapter.ViewPagerAdapter;
import com.online.common.utils.DebugLog;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.KeepAliveCheck;
import com.online.common.utils.NotificationPermissionUtils;
import com.online.common.utils.SpUtil;
import com.online.common.utils.WordUtil;
import com.online.im.event.ImUnReadCountEvent;
import com.online.main.activity.UserSummonActivity;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public final class MessageHomeView
        extends BaseCardView {
    /**
     * Two full-size FrameLayouts, one per tab, given to the pager adapter. Child pages are added
     * into them later.
     */
    public ArrayList pageContainers;
    public ViewPager viewPager;
    /**
     * One slot per tab. A slot stays null until showPageAt creates that page.
     */
    public BaseCardView[] pageViews;
    public MagicIndicator indicatorView;
    public CommonNavigator navigator;
    public FrameLayout summonContainer;
    public ImageView gifImageView;
    public ConstraintLayout contentLayout;

    public MessageHomeView(Context context, FrameLayout parent) {
        super(context, parent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main_message;
    }

    @Override
    public final void init() {
        // The auto-start dialog appears only when keep-alive is not allowed and the teenagerShow
        // preference is still false.
        if (!KeepAliveCheck.isKeepAliveAllowed(mContext) && !SpUtil.getInstance().getBooleanValue("teenagerShow", false)) {
            DialogUtil.showAutoStartDialog(mContext, new TeenagerDialogCallback(this));
        }

        pageContainers = new ArrayList<FrameLayout>();
        for (int i = 0; i < 2; ++i) {
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageContainers.add(container);
        }
        pageViews = new BaseCardView[2];

        viewPager = (ViewPager) findViewById(R.id.message_view_pager);

        summonContainer = (FrameLayout) findViewById(R.id.summon_container);
        gifImageView = (ImageView) findViewById(R.id.gif);
        contentLayout = (ConstraintLayout) findViewById(R.id.frag_content);

        // In dark mode a plain colour replaces the background drawable.
        if (CommonAppContext.isDarkMode(mContext)) {
            contentLayout.setBackground(new ColorDrawable(mContext.getResources().getColor(AppResources.color.white)));
        } else {
            contentLayout.setBackground(ContextCompat.getDrawable(mContext, AppResources.mipmap.bg_msg_view));
        }

        // The summon entry is hidden for female users and shown for every other user.
        if (CommonAppConfig.getInstance().getUserBean().isFemale()){
            summonContainer.setVisibility(View.GONE);
        }else {
            summonContainer.setVisibility(View.VISIBLE);
        }


        //召唤me 入口
        summonContainer.setOnClickListener((v)->{
            AnalyticsUtils.trackEvent(
                    mContext.getApplicationContext(),
                    "go_summon",
                    "go_summon",
                    "MessageGoSummonMe",
                    null,
                    null);

            Intent intent = new Intent(mContext, UserSummonActivity.class);
            // CLEAR_TOP reuses an existing UserSummonActivity in the task and closes the
            // activities above it, instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        });

        Glide.with(mContext).asGif().centerCrop().load(AppResources.drawable.summon_gif).into(gifImageView);


        // A limit of 1 keeps the neighbouring page attached. With two tabs, both containers stay
        // alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new ViewPagerAdapter(pageContainers));
        viewPager.addOnPageChangeListener(new MessagePageChangeListener(this));

        indicatorView = (MagicIndicator) findViewById(R.id.message_view_tab);
        String[] titles = new String[]{
                WordUtil.getString(AppResources.string.im_message),
                WordUtil.getString(AppResources.string.close_friend)
        };
        CommonNavigator n = new CommonNavigator(mContext);
        this.navigator = n;
        n.setAdapter(new TabNavigatorAdapter(this, titles));
        indicatorView.setNavigator(this.navigator);
        // Binds the indicator to the pager, so swipes move the tab highlight and tab taps change
        // pages.
        ViewPagerHelper.bind(indicatorView, viewPager);
        register(this);
        NotificationPermissionUtils.checkAndRequestNotificationPermission(mContext);
    }


    @Override
    public final void refreshCurrentPage() {
        // Creates the current page on first use, then refreshes it.
        if (viewPager != null) {
            int index = viewPager.getCurrentItem();
            showPageAt(index);
        }
    }

    @Override
    public final void setShownState(boolean state) {
        this.shown = state;
        DebugLog.logError("---showedshowed--" + state);
        // Forwards the new state only to the page on screen. The length check confirms the
        // two-slot array exists before indexing it.
        if (pageViews != null && viewPager != null && pageViews.length > 1) {
            BaseCardView view = pageViews[viewPager.getCurrentItem()];
            view.setShownState(state);
        }
    }

    @Override
    public final void onReleaseViews(Object host) {
        // Each created page is released with itself as the host argument. After that, this card
        // releases itself; every path calls the card's own release exactly once.
        if (pageViews != null) {
            int length = pageViews.length;
            if (length != 0) {
                BaseCardView[] pageViews = this.pageViews;
                int arrayLength = pageViews.length;
                int i = 0;
                BaseCardView view;
                while (i < arrayLength) {
                    view = (BaseCardView) pageViews[i];
                    if (view != null) {
                        view.onReleaseViews(view);
                    }
                    ++i;
                }
                super.onReleaseViews(host);
                return;
            }
        }
        super.onReleaseViews(host);
    }

    public final void showPageAt(int index) {
        if (this.pageViews == null) {
            return;
        }
        Context context = this.mContext;
        // The array is read before the container bounds check, so index must be 0 or 1.
        BaseCardView pageView = this.pageViews[index];
        if (pageView == null) {
            if (this.pageContainers == null || index >= this.pageContainers.size()) {
                return;
            }
            FrameLayout container = (FrameLayout) this.pageContainers.get(index);
            if (container == null) {
                return;
            }
            BaseCardView newView = null;
            if (index == 0) {
                newView = new ConversationListFragment(context, container);
            } else if (index == 1) {
                newView = new TabbedPagerView(context, container);
            }
            if (newView == null) {
                return;
            }
            // The page is stored before it is attached, so later calls skip creation. addToParent
            // and subscribeActivityLifeCycle run only at this first creation.
            this.pageViews[index] = newView;
            newView.addToParent();
            newView.subscribeActivityLifeCycle();
            pageView = (BaseCardView) newView;
        }
        if (pageView == null) {
            return;
        }
        // Runs on every call, whether the page is new or cached.
        pageView.refreshCurrentPage();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(ImUnReadCountEvent event) {
        // Ignores events that arrive before the navigator has an adapter.
        if (navigator.getAdapter() == null) {
            return;
        }
        // Notifying the adapter's observers makes the navigator rebuild its tab views from current
        // data. The event is handled on the main thread, so the views can be touched here.
        navigator.getAdapter().mDataSetObservable.notifyChanged();
    }

    /**
     * Static accessors that return this card's context for helper classes.
     */
    public static Context getIndicatorContext(MessageHomeView o) {
        return o.mContext;
    }

    public static Context getKeepAliveContext(MessageHomeView o) {
        return o.mContext;
    }

    public static Context getNormalColorContext(MessageHomeView o) {
        return o.mContext;
    }

    public static Context getSelectedColorContext(MessageHomeView o) {
        return o.mContext;
    }
}
