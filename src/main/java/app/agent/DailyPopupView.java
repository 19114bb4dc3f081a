/*
 * Builds a two-tab card whose pages are filled lazily with SummonHomeView holders, and starts the
 * daily popup flow. init creates two full-size FrameLayout pages in a ViewPager, binds a
 * MagicIndicator with two titles, selects tab 0 and requests the popup list for ResponseHandler.
 * requestPopup sends one request per DailyPopUpBean, and DailyPopupCallback calls it again with
 * the next index. selectTab, refresh and setShown share pageViews, pageHolders and currentHolder,
 * and they return without effect until init has set them.
 */
package app.agent;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.request.GetRequest;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.adapter.ViewPagerAdapter;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.keepalive.KeepAliveManager;
import com.online.common.utils.DebugLog;
import com.online.common.utils.WordUtil;
import com.online.main.activity.SearchUserActivity;
import com.online.main.activity.TargetActionClickListener;
import com.online.main.bean.DailyPopUpBean;
import com.online.main.fragment.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class DailyPopupView extends BaseCardView {

    public ViewPager viewPager;
    public MagicIndicator indicator;
    public LinearLayout tabLayout;
    /**
     * Page containers by tab index; pageHolders has the same length, and each slot stays null
     * until selectTab first visits that tab.
     */
    public ArrayList pageViews;
    public BaseCardView[] pageHolders;
    /**
     * Holder of the tab most recently passed to selectTab, which refresh refreshes.
     */
    public BaseCardView currentHolder;

    public DailyPopupView(Context context, FrameLayout cardHeight) {
        super(context, cardHeight);
    }

    public static void openSearch(DailyPopupView view) {
        com.online.common.utils.UiHelper.startActivity(view.mContext, SearchUserActivity.class);
    }

    // Requests the popup at the given index; the callback continues with the next one
    public static void requestPopup(DailyPopupView view, List popups, int index) {
        // Ends the chain: an empty list or an index past the last entry sends nothing. With three
        // entries, indexes 0, 1 and 2 are requested and index 3 returns here.
        if (index >= popups.size()) {
            return;
        }
        String apiName = ((DailyPopUpBean) popups.get(index)).getApiUrl();
        DailyPopupCallback callback = new DailyPopupCallback(view, popups, index);
        // Each entry is fetched from its own api url, which is passed as both arguments of get,
        // with the user's uid, token and current language as parameters.
        String language = BaseHttpUtil.getLanguage();

        ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.getInstance()
            .get(apiName, apiName)
            .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]))
            .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]))
            .params("language", language, new boolean[0]))
            .execute(callback);
    }

    public static Context navigatorContext(DailyPopupView view) {
        return view.mContext;
    }

    public static Context titleContext(DailyPopupView view) {
        return view.mContext;
    }

    public static Context indicatorContext(DailyPopupView view) {
        return view.mContext;
    }

    public static Context sendCoinContext(DailyPopupView view) {
        return view.mContext;
    }

    public static Context campaignContext(DailyPopupView view) {
        return view.mContext;
    }

    public static Context popupContext(DailyPopupView view) {
        return view.mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_tab;
    }

    @Override
    public void init() {
        // Keep-alive starts only below API level 34. Any Throwable from starting it is caught, so
        // init always goes on to build the layout.
        if (Build.VERSION.SDK_INT < 34) {
            KeepAliveManager.init(mContext);
            try {
                KeepAliveManager.startKeepAlive(mContext);
            } catch (Throwable e) {
            }
        }

        setStatusHeight();
        tabLayout = (LinearLayout) findViewById(R.id.ll_tab);

        // Exactly two pages, matching the two titles and the two pageHolders slots. Width and
        // height -1 are MATCH_PARENT.
        pageViews = new ArrayList();
        int i = 0;
        while (i < 2) {
            FrameLayout pageView = new FrameLayout(mContext);
            pageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            pageViews.add((View) pageView);
            i++;
        }
        pageHolders = new BaseCardView[2];

        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        viewPager = vp;
        // One offscreen page on each side, so with two pages both stay attached once created.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new ViewPagerAdapter(pageViews));
        vp.addOnPageChangeListener(new AgentTabPageListener(this));

        indicator = (MagicIndicator) findViewById(R.id.indicator);
        String[] titles = new String[]{WordUtil.getString(AppResources.string.all),
            WordUtil.getString(AppResources.string.pay_attention_to)};
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new TabTitleAdapter2(this, titles));
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, vp);

        // selectTab(0) creates, attaches and refreshes the first holder, so pageHolders[0] is
        // normally set before it is marked shown.
        selectTab(0);
        BaseCardView first = pageHolders[0];
        if (first != null) {
            first.setShown(true);
        }

        tabLayout.setOnClickListener(new TargetActionClickListener(12, this));

        // Fetches the daily popup data with the same uid, token and language parameters that
        // requestPopup uses; ResponseHandler receives the result together with this view.
        ResponseHandler handler = new ResponseHandler(24, this);
        String language = BaseHttpUtil.getLanguage();
        String methodName = "App.Home.GetNewDailyPopUp";
        ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.getInstance()
            .get(methodName, methodName)
            .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]))
            .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]))
            .params("language", language, new boolean[0]))
            .execute(handler);
    }

    // Creates the page holder for the tab lazily, then refreshes it
    public void selectTab(int index) {
        // index must be 0 or 1, the length of pageHolders; a larger value throws at the array
        // access below.
        if (pageHolders == null) {
            return;
        }
        // Example: the first call with index 1 finds null, builds SummonHomeView(mContext,
        // pageViews[1], 1), stores it in pageHolders[1], attaches it and subscribes it to the
        // activity lifecycle. Later calls skip creation and only refresh.
        currentHolder = pageHolders[index];
        if (currentHolder == null) {
            if (pageViews == null || index >= pageViews.size()) {
                return;
            }
            FrameLayout pageView = (FrameLayout) pageViews.get(index);
            if (pageView == null) {
                return;
            }
            // Tab 0 passes -1 and tab 1 passes 1 as the third SummonHomeView argument.
            if (index == 0) {
                currentHolder = new SummonHomeView(mContext, pageView, -1);
            } else if (index == 1) {
                currentHolder = new SummonHomeView(mContext, pageView, 1);
            }
            if (currentHolder == null) {
                return;
            }
            pageHolders[index] = currentHolder;
            currentHolder.addToParent();
            currentHolder.subscribeActivityLifeCycle();
        }
        if (currentHolder != null) {
            currentHolder.refresh();
        }
    }

    @Override
    public void refresh() {
        ViewPager vp = viewPager;
        if (vp != null) {
            // Makes sure the holder of the visible page exists before it is refreshed.
            selectTab(vp.getCurrentItem());
            BaseCardView holder = currentHolder;
            if (holder != null) {
                holder.refresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setShown(boolean shown) {
        // The flag is stored before the guards, so it is kept even when no holder exists yet. Only
        // the current page's holder gets the new state; the other page keeps its previous one.
        this.shown = shown;
        DebugLog.logError("---showedshowed--" + shown);
        if (pageHolders == null) {
            return;
        }
        ViewPager vp = viewPager;
        // Returns when there are fewer than two holder slots; the two slots made by init pass this
        // check.
        if (vp == null || pageHolders.length <= 1) {
            return;
        }
        if (pageHolders[vp.getCurrentItem()] == null) {
            return;
        }
        pageHolders[viewPager.getCurrentItem()].setShown(shown);
    }

    public static Context activityContext(DailyPopupView o) {
        return o.mContext;
    }

    public static Context dailyContext(DailyPopupView o) {
        return o.mContext;
    }

    public static Context searchContext(DailyPopupView o) {
        return o.mContext;
    }
}
