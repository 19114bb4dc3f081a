/*
 * Shows a member-center screen with a single page: a ViewPager holding one FrameLayout container,
 * a MagicIndicator tab strip bound to it, and a MemberCenterView that loadPage builds and loads.
 * main() sets the title, clears the toolbar background, wires the revenue button, builds the pager
 * and navigator, and then loads page 0 and marks it shown. Video-card events are handed to a new
 * thread running a DispatchRunnable.
 */
package com.online.main.activity;

import android.content.Context;

import app.ids.IdResultHandler;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.impl.utils.futures.DispatchRunnable;
import androidx.viewpager.widget.ViewPager;

import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.adapter.ViewPagerAdapter;
import com.online.common.event.VideoCardAliEvent;
import com.online.common.utils.WordUtil;
import com.online.main.R;

import app.callback.MemberCenterPageListener;
import app.callback.MemberCenterTabAdapter;

import java.util.ArrayList;

import app.ui.click.SwitchClickListener;

import app.agent.MemberCenterView;
import app.agent.BaseCardView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MemberCenterActivity extends AbsActivity {
    public static final int DEFAULT_PAGE = 0;
    public final IdResultHandler tabHelper = new IdResultHandler(3);

    public ViewPager viewPager;
    public MagicIndicator magicIndicator;

    /**
     * pageViews and pages are parallel, one entry each, and indexed by page position.
     */
    public ArrayList pageViews;
    public BaseCardView[] pages;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void main() {
        super.main();
        
        setTitle(WordUtil.getString(AppResources.string.member_center));
        
        FrameLayout frameLayout = findViewById(R.id.toolbar);
        frameLayout.setBackground(null);
        
        TextView btnRevenueAndExpenditure = findViewById(AppResources.id.tv_revenue_and_expenditure);
        btnRevenueAndExpenditure.setOnClickListener(new SwitchClickListener(9, this));

        // 创建视图
        pageViews = new ArrayList();
        FrameLayout frameLayout1 = new FrameLayout(mContext);
        frameLayout1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageViews.add(frameLayout1);
        pages = new BaseCardView[1];
        viewPager = findViewById(R.id.vp);
        // 设置适配器
        ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new MemberCenterPageListener(this));

        magicIndicator = findViewById(R.id.magic_indicator);
        // 创建自定义导航器并设置适配器
        String[] strings = new String[]{WordUtil.getString(AppResources.string.video_membership)};
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        MemberCenterTabAdapter memberCenterTabAdapter = new MemberCenterTabAdapter(this, strings);
        commonNavigator.setAdapter(memberCenterTabAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding after both the adapter and navigator are set lets the indicator follow pager
        // scrolls and selections.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // loadPage must run first because it is what fills pages[0]; setShown is then applied to
        // the built view.
        loadPage(DEFAULT_PAGE);
        // 设置加载默认页的数据
        BaseCardView defaultPage = pages[DEFAULT_PAGE];
        if (defaultPage != null) {
            defaultPage.setShown(true);
        }
    }


    /**
     * Unlike the main screen's loadPage, this one calls load() every time, so each call reloads
     * the page's data. pageIndex must be below pages.length (1).
     */
    public final void loadPage(int pageIndex) {
        if (pages == null) {
            return;
        }
        BaseCardView pageView = pages[pageIndex];
        if (pageView == null) {
            if (pageViews != null && pageIndex < pageViews.size()) {
                FrameLayout container = (FrameLayout) pageViews.get(pageIndex);
                if (container == null) {
                    return;
                }
                if (pageIndex == 0) {
                    pageView = new MemberCenterView(mContext, container);
                }
                if (pageView == null) {
                    return;
                }
                pages[pageIndex] = pageView;
                pageView.addToParent();
                pageView.subscribeActivityLifeCycle();
            }
        }
        if (pageView != null) {
            pageView.load();
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onVideoCardAliEvent(VideoCardAliEvent e) {
        Log.d("MemberCenterActivity", "onVideoCardAliEvent: ");
        // Each event starts a new thread, so the dispatched work runs off the main thread even
        // though the subscription is on MAIN.
        new Thread(new DispatchRunnable(23, this, e, false)).start();
    }

    /**
     * All four static accessors return the same mContext.
     */
    public static Context fetchContext(MemberCenterActivity o) {
        return o.mContext;
    }

    public static Context lookupContext(MemberCenterActivity o) {
        return o.mContext;
    }

    public static Context obtainContext(MemberCenterActivity o) {
        return o.mContext;
    }

    public static Context resolveContext(MemberCenterActivity o) {
        return o.mContext;
    }
}
