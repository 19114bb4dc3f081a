/*
 * Hosts a two-page ViewPager with a tab indicator and builds each page's content lazily. initViews
 * gives every page an empty FrameLayout and an empty slot in mViewHolders. loadPageData fills a
 * slot on its first request, page 0 with a ConversationListFragment and page 1 with a
 * TabbedPagerView, and then loads that page's data. Loads come from loadData for the current page
 * and from ImMsgPageListener through the static accessors.
 */
package com.online.main.fragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.online.common.AppResources;
import com.online.common.adapter.ViewPagerAdapter;
import com.online.common.utils.WordUtil;
import com.online.main.R;

import java.util.ArrayList;
import java.util.List;

import app.agent.BaseCardView;
import app.agent.ConversationListFragment;
import app.agent.TabbedPagerView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 消息/消息列表
 */
public class ImMsgFragment extends com.tencent.qcloud.tuikit.timcommon.fregment.BaseFragment {
    private Context mContext;
    private ViewPager viewPager;
    private MagicIndicator mIndicator;
    private List<FrameLayout> mViewList;//每个item布局文件，上面套一层FrameLayout，方便加载不同内容
    private BaseCardView[] mViewHolders;//每个item所加载的内容实体
    /**
     * Sizes both the FrameLayout list and the holder array; the two titles and the position checks
     * in loadPageData also assume two pages.
     */
    private static final int PAGE_COUNT = 2;

    /**
     * These static accessors let ImMsgPageListener read this fragment's private fields and trigger
     * page loads.
     */
    public static Context getFragmentContext(ImMsgFragment fragment) {
        return fragment.mContext;
    }

    public static BaseCardView[] getViewHolders(ImMsgFragment fragment) {
        return fragment.mViewHolders;
    }

    public static ViewPager getViewPager(ImMsgFragment fragment) {
        return fragment.viewPager;
    }

    public static void loadPage(ImMsgFragment fragment, int position) {
        fragment.loadPageData(position);
    }

    @Override
    public void onFragmentVisible() {
    }

    @Override
    public void onFragmentInvisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_im, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        initViews(view);
    }

    private void initViews(View view) {
        //初始化ViewPager
        mViewList = new ArrayList<>();
        for (int i = 0; i < PAGE_COUNT; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViewList.add(frameLayout);
        }
        mViewHolders = new BaseCardView[PAGE_COUNT];
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // With a limit of PAGE_COUNT - 1 = 1, both pages stay attached, so neither FrameLayout is
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(PAGE_COUNT - 1);
        viewPager.setAdapter(new ViewPagerAdapter(mViewList));
        // ViewPager does not report the initial page as selected, so page 0 is built only through
        // loadData or a later selection.
        viewPager.addOnPageChangeListener(new ImMsgPageListener(this));

        //初始化指示器
        mIndicator = (MagicIndicator) view.findViewById(R.id.indicator);
        final String[] titles = new String[]{
                WordUtil.getString(AppResources.string.im_message),
                WordUtil.getString(AppResources.string.close_friend)
        };
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new MsgTabAdapter(this, titles));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @Override
    public void loadData() {
        // viewPager is null until onViewCreated has run, so a call made before the view exists
        // does nothing.
        if (viewPager != null) {
            loadPageData(viewPager.getCurrentItem());
        }
    }

    /**
     * Creates the page's holder on first use and reloads its data on every call; the first call
     * for 1 builds a TabbedPagerView in the second FrameLayout, and later calls only run loadData
     * on it.
     */
    private void loadPageData(int position) {
        // Null before initViews, so early calls are ignored.
        if (mViewHolders == null) {
            return;
        }
        BaseCardView baseCardView = mViewHolders[position];
        if (baseCardView == null) {
            if (mViewList != null && position < mViewList.size()) {
                FrameLayout frameLayout = mViewList.get(position);
                if (frameLayout == null) {
                    return;
                }
                if (position == 0) {// 第一页：会话列表
                    baseCardView = new ConversationListFragment(mContext, frameLayout);
                } else if (position == 1) {// 第二页：好友列表
                    baseCardView = new TabbedPagerView(mContext, frameLayout);
                }
                if (baseCardView == null) {
                    return;
                }
                // Caching the holder before attaching it makes later calls for this page skip
                // creation, so the view is added to its FrameLayout only once.
                mViewHolders[position] = baseCardView;
                baseCardView.addToParent();
                baseCardView.subscribeActivityLifeCycle();
            }
        }
        if (baseCardView != null) {
            baseCardView.loadData();
        }
    }
}
