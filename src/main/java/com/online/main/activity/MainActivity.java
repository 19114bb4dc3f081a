/*
 * Runs the main tabbed screen: a ViewPager of five empty FrameLayout containers driven by a
 * TabButtonGroup, where each container's card view is built lazily by loadPage the first time it
 * is needed. main() wires the tab bar, the unread badge position and the pager. onResume then
 * builds page 0, checks for a forced update, fetches missing config or user data, and sends the
 * user to login when no uid or token is stored. EventBus subscribers switch tabs for task-center
 * events, route to message sub-pages through selectMessageSubPage, handle logout and keep the
 * badge in sync. The pages array is shared by loadPage, selectMessageSubPage (through
 * mainTabsPage) and onDestroy.
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.adapter.ViewPagerAdapter;
import com.online.common.custom.TabButton;
import com.online.common.custom.TabButtonGroup;
import com.online.common.event.CheckInEvent;
import com.online.common.event.LogoutEvent;
import com.online.common.event.RegisterEvent;
import com.online.common.event.TaskCenterEvent;
import com.online.common.http.CommonHttpUtil;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.DpUtil;
import com.online.common.utils.RouteUtil;
import com.online.common.utils.ScreenDimenUtil;
import com.online.common.utils.SpUtil;
import com.online.common.utils.VersionUtils;
import com.online.im.event.ImUnReadCountEvent;
import com.online.im.utils.ImMessageUtil;
import com.online.main.R;
import com.tencent.bugly.crashreport.CrashReport;

import app.im.ImHttpCallback;

import app.callback.MainBackPressedCallback;
import app.callback.MainPageChangeListener;
import app.callback.NoopShowDialogCallback;
import app.callback.ConfigCallback;

import java.util.ArrayList;

import app.api.AppApi;

import app.agent.PublishPageFragment;
import app.agent.TabbedPagerView;
import app.agent.MineFragment;
import app.agent.MessageHomeView;
import app.agent.BaseCardView;
import app.agent.InviteStatsView;
import app.agent.DailyPopupView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen. Orchestrates tab switching, lazy loading of ViewPager pages,
 * and message-category routing.
 */
public class MainActivity extends AbsDynamicActivity {
    /**
     * Tab clicked at the end of pager setup in main(); index 0 is the page that onResume builds as
     * homePage.
     */
    public static final int INITIAL_TAB = 0;

    public ViewPager viewPager;

    public TabButtonGroup tabButtonGroup;

    public TabButton agentTab;
    /**
     * Left margin in px for the unread badge. It is computed from screen width only when config is
     * present, otherwise it stays 0.
     */
    public int marginLeft;

    public TextView unreadBadge;

    // 落地页
    public DailyPopupView homePage;
    // 消息分类
    public MessageHomeView mainTabsPage;

    public long lastBackPressTime;

    /**
     * Female users are sent to FemaleMainActivity instead; everyone else starts this activity with
     * fixed false/0 extras.
     */
    public static void forward(Context context) {
        if (CommonAppConfig.getInstance().getUserBean() != null &&
                CommonAppConfig.getInstance().getUserBean().isFemale()) {
            FemaleMainActivity.start(context, false);
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts a fresh task, so no earlier screen remains
        // beneath the main screen on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("firstLogin", false);
        intent.putExtra("showRecommend", false);
        intent.putExtra("MainType", 0);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    /**
     * One FrameLayout per tab, in tab order. The adapter displays these containers and loadPage
     * attaches a card view into the one at the same index.
     */
    public ArrayList pageLayouts;

    /**
     * Card view per tab index, null until loadPage builds it. It is allocated only after the
     * initial tab click, so any loadPage call made before then returns early.
     */
    public BaseCardView[] pages;

    @Override
    public final void main() {
        super.main();
        tabButtonGroup = findViewById(R.id.group);
        unreadBadge = findViewById(R.id.unreadBadge);
        agentTab = findViewById(R.id.tab_agent);
        if (CommonAppConfig.getInstance().getConfig() != null) {
            // The badge x offset depends on whether the agent tab takes space. For example, on a
            // 1080 px screen it is dp2px(5)+675 with the tab hidden and dp2px(5)+756 with it
            // shown.
            if (CommonAppConfig.getInstance().getConfig().getAgentLevel() == 0) {
                agentTab.setVisibility(View.GONE);
                int screenWidth = ScreenDimenUtil.getInstance().getScreenWidth();
                marginLeft = DpUtil.dp2px(5) + (int) (screenWidth * 0.625);
            } else {
                agentTab.setVisibility(View.VISIBLE);
                int screenWidth = ScreenDimenUtil.getInstance().getScreenWidth();
                marginLeft = DpUtil.dp2px(5) + (int) (screenWidth * 0.7);
            }
        }
        // The cast requires the badge's parent in activity_main to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) unreadBadge.getLayoutParams();
        layoutParams.setMargins(marginLeft, DpUtil.dp2px(4), 0, 0);
        unreadBadge.setLayoutParams(layoutParams);
        
        tabButtonGroup.setClickInterceptor(new TabClickAndAwardShownCallback(26), "main");
        
        viewPager = findViewById(R.id.vp);
        // A limit of 5 covers all the other pages, so the pager never detaches the containers that
        // hold lazily built card views.
        viewPager.setOffscreenPageLimit(5);
        pageLayouts = new ArrayList();
        for (int i = 0; i < 5; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(frameLayout);
        }
        // 设置适配器
        ViewPagerAdapter adapter = new ViewPagerAdapter(pageLayouts);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        // 设置适配器后设置此方法
        tabButtonGroup.setViewPager(viewPager);

        if (tabButtonGroup != null) {
            // Any page-change work triggered by this click cannot build a page yet because pages
            // is still null; page 0 is built in onResume.
            tabButtonGroup.performClick(INITIAL_TAB);
        }
        pages = new BaseCardView[5];

        getOnBackPressedDispatcher().addCallback(new MainBackPressedCallback(this));
        // 唤醒Im
        CommonAppContext.sInstance.wakeupTxIM();
        // 崩溃日志
        CrashReport.setUserId(CommonAppConfig.getInstance().getUid());
        CrashReport.setDeviceId(mContext, Build.MANUFACTURER + "-" + Build.MODEL);
        CrashReport.setDeviceModel(mContext, Build.MODEL);
        // Requests user material only when no cached "userInfo" string is stored.
        if (SpUtil.getInstance().getStringValue("userInfo").isEmpty()) {
            ImHttpCallback callback = new ImHttpCallback(7);
            AppApi.getUserMaterial(callback);
        }
        // 接收消息数目
        if (!ImMessageUtil.getInstance().getAllUnReadMsgCount().equals("0")){
            unreadBadge.setText(ImMessageUtil.getInstance().getAllUnReadMsgCount());
            unreadBadge.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the card view for pageIndex on its first request, stores it in pages, adds it to its
     * container and subscribes it to the activity lifecycle, and calls load() only when isFirst is
     * true. pageIndex must be below pages.length (5). Pages 0 and 3 are also kept in homePage and
     * mainTabsPage for typed access. For example, onResume calls loadPage(0, false): the first
     * time, this builds DailyPopupView without loading it; later calls reuse it.
     */
    public final void loadPage(int pageIndex, boolean isFirst) {
        if (pages == null) {
            return;
        }
        BaseCardView pageView = pages[pageIndex];
        if (pageView == null) {
            if (pageLayouts != null && pageIndex < pageLayouts.size()) {
                FrameLayout container = (FrameLayout) pageLayouts.get(pageIndex);
                if (container == null) {
                    return;
                }
                if (pageIndex == 0) {
                    // 首页
                    pageView = homePage = new DailyPopupView(mContext, container);
                } else if (pageIndex == 1) {
                    // 动态
                    pageView = new PublishPageFragment(mContext, container);
                } else if (pageIndex == 2) {
                    // 邀请
                    pageView = new InviteStatsView(mContext, container, 45);
                } else if (pageIndex == 3) {
                    // 消息
                    pageView = mainTabsPage = new MessageHomeView(mContext, container);
                } else if (pageIndex == 4) {
                    // 我的
                    pageView = new MineFragment(mContext, container);
                }
                // An index with no matching branch leaves pageView null, so nothing is stored or
                // attached.
                if (pageView == null) {
                    return;
                }
                pages[pageIndex] = pageView;
                pageView.addToParent();
                pageView.subscribeActivityLifeCycle();
            }
        }
        // With isFirst false, the page is only built and attached, and loading is left to a later
        // call.
        if (isFirst && pageView != null) {
            pageView.load();
        }
    }

    /**
     * Switches to the message tab (3). Index -1 shows sub-page 0 of the message view; index 0 or
     * more shows sub-page 1 and selects that index inside its nested TabbedPagerView. If
     * mainTabsPage has not been built yet, only the tab switch happens.
     */
    public final void selectMessageSubPage(int index) {
        if (tabButtonGroup != null) {
            tabButtonGroup.performClick(3);
        }
        if (mainTabsPage != null) {
            if (index > -1) {
                if (mainTabsPage.viewPager != null) {
                    mainTabsPage.viewPager.setCurrentItem(1);
                }
                // Relies on the message view's second sub-page already existing as a
                // TabbedPagerView.
                TabbedPagerView listViewHolderMain = (TabbedPagerView) mainTabsPage.pageViews[1];
                if (listViewHolderMain.viewPager != null) {
                    listViewHolderMain.viewPager.setCurrentItem(index);
                }
            } else {
                if (mainTabsPage.viewPager != null) {
                    mainTabsPage.viewPager.setCurrentItem(0);
                }
            }
        }
    }

    /**
     * Runs on each return to the screen, so the update check, config and user fetches, and the
     * login check repeat every time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (CommonAppConfig.getInstance().getConfig() != null
                && VersionUtils.isForcedUpdate(CommonAppConfig.getInstance().getVersion(),
                CommonAppConfig.getInstance().getConfig().getVersion())) {
            DialogUtil.showUpdateAppDialog(mContext
                    , CommonAppConfig.getInstance().getConfig().getUpdateDes()
                    , CommonAppConfig.getInstance().getConfig().getDownloadApkUrl()
                    , CommonAppConfig.getInstance().getConfig().getApkForceUpdate().equals("1"));
        }
        // Builds page 0 on the first resume without loading it, then marks it shown; later resumes
        // reuse the same instance.
        loadPage(0, false);
        if (homePage != null) {
            homePage.setShown(true);
        }

        if (CommonAppConfig.getInstance().getConfig() == null) {
            // 加载配置
            ConfigCallback callback = new ConfigCallback(6);
            CommonHttpUtil.getConfig(callback);
        }

        if (CommonAppConfig.getInstance().getUserBean() == null) {
            ConfigCallback timeCallback = new ConfigCallback(7);
            AppApi.getBaseInfo(timeCallback);
        }

        // Values come back in the order requested: uid, token, sex. An empty uid or token ends
        // this screen and opens login; otherwise the stored values are pushed into
        // CommonAppConfig.
        String[] multiStringValue = SpUtil.getInstance().getMultiStringValue("uid", "token", "sex");
        String uid = multiStringValue[0];
        String token = multiStringValue[1];
        String sex = multiStringValue[2];
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            LoginActivity.start();
            finish();
        } else {
            CommonAppConfig.getInstance().setLoginInfo(uid, token, sex, false);
        }

    }


    /**
     * Saves the pager position so onRestoreInstanceState can restore both the pager and the tab
     * highlight.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewPager != null) {
            outState.putInt("CurrentItem", viewPager.getCurrentItem());
        }
    }


    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int index = savedInstanceState.getInt("CurrentItem", 0);
        // Jumps without animation and only when the index differs; the tab group's position is set
        // separately because setCurrentItem does not update it here.
        if (viewPager != null && index != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(index, false);
        }
        if (tabButtonGroup != null) {
            tabButtonGroup.setCurPosition(index);
        }
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Wakes IM again whenever the activity is re-delivered an intent.
        if (intent != null) {
            // 唤醒Im
            CommonAppContext.getInstance().wakeupTxIM();
        }
    }


    @Override
    public final void onDestroy() {
        // Unregisters before releasing pages so that no subscriber runs against released card
        // views; each page that was built is released.
        unregisterEventBus(this);
        if (pages != null) {
            for (BaseCardView baseCardView : pages) {
                if (baseCardView != null) {
                    baseCardView.release(baseCardView);
                }
            }
        }
        super.onDestroy();
    }


    /**
     * Maps task types to tabs: LIKE_DYNAMIC goes to tab 1; video call, voice call and return-home
     * go to tab 0; the message types call selectMessageSubPage with -1, 0, 1 or 2. Other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskCenterEvent(TaskCenterEvent e) {
        switch (e.getTaskType()) {
            case LIKE_DYNAMIC:
                if (tabButtonGroup != null) {
                    tabButtonGroup.performClick(1);
                }
                break;
            case VIDEO_CALL:
            case VOICE_CALL:
            case RETURN_HOME:
                if (tabButtonGroup != null) {
                    tabButtonGroup.performClick(0);
                }
                break;
            case MSG_LIST:
                selectMessageSubPage(-1);
                break;
            case MSG_RELATION_SAY_HELLO:
                selectMessageSubPage(0);
                break;
            case MSG_RELATION_ATTENTION:
                selectMessageSubPage(1);
                break;
            case MSG_RELATION_FANS:
                selectMessageSubPage(2);
                break;
        }
    }

    /**
     * Shows the registration reward dialog once, then clears the reward.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(RegisterEvent regEvent) {
        // Resetting the reward to 0 means a redelivered sticky event shows nothing.
        if (CommonAppConfig.getInstance().getRegReward() != 0) {
            DialogUtil.showSendCoinDialog(mContext, 0,
                    String.valueOf(CommonAppConfig.getInstance().getRegReward()), "", "",new NoopShowDialogCallback());
            CommonAppConfig.getInstance().setRegReward(0);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCheckInEvent(CheckInEvent e) {
    }

    /**
     * Sticky, so a logout posted before this activity registered is still handled. An empty
     * message opens the plain login screen; otherwise the message goes to the login-invalid route.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent e) {
        // 清除全局数据
        CommonAppConfig.getInstance().clearLoginInfo();
        // IM退出
        ImMessageUtil.getInstance().logoutImClient();
        ImMessageUtil.getInstance().unregisterCallChanges();
        String msg = e.getMsg();
        if (msg.isEmpty()) {
            LoginActivity.start();
        } else {
            RouteUtil.forwardLoginInvalid(msg);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(ImUnReadCountEvent event) {
        // An empty count string leaves the badge untouched.
        if (!TextUtils.isEmpty(ImMessageUtil.getInstance().getAllUnReadMsgCount()) && unreadBadge != null) {
            if ("0".equals(ImMessageUtil.getInstance().getAllUnReadMsgCount())) {
                if (unreadBadge.getVisibility() == View.VISIBLE) {
                    // INVISIBLE rather than GONE keeps the badge's layout space, so its
                    // margin-based position stays valid.
                    unreadBadge.setVisibility(View.INVISIBLE);
                }
            } else {
                if (unreadBadge.getVisibility() != View.VISIBLE) {
                    unreadBadge.setVisibility(View.VISIBLE);
                }
                unreadBadge.setText(ImMessageUtil.getInstance().getAllUnReadMsgCount());
            }
        }
    }
}
