/*
 * Hosts a two-page ViewPager with a title indicator and builds each page's card only when that
 * page is first selected. init makes the two container frames, and pages starts as two null slots.
 * The page listener and refreshData both go through selectPage, which creates the card for a
 * position on first use and then refreshes it. setShown passes visibility on only to the card on
 * the current item.
 */
package app.agent;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.online.common.AppResources;
import com.online.common.adapter.ViewPagerAdapter;
import com.online.common.utils.DebugLog;
import com.online.common.utils.WordUtil;
import com.online.main.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class AgentPagerView extends BaseCardView {

    /**
     * Container frames, one per page, handed to the ViewPager adapter; the cards stored in pages
     * are built inside them.
     */
    public ArrayList pageLayouts;
    public BaseCardView[] pages;
    public ViewPager viewPager;
    public MagicIndicator indicator;

    public AgentPagerView(Context context, FrameLayout parent) {
        super(context, parent);
    }

    public static Context contextOfPager(AgentPagerView view) {
        return view.mContext;
    }

    public static Context contextOfTitle(AgentPagerView view) {
        return view.mContext;
    }

    public static Context contextOfBase(AgentPagerView view) {
        return view.mContext;
    }

    public static Context contextOfHost(AgentPagerView view) {
        return view.mContext;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_agent_pager;
    }

    @Override
    public final void init() {
        // Two frames that fill the parent both ways become the pages; index 0 later holds
        // FemaleInfoPanel and index 1 InviteStatsView.
        this.pageLayouts = new ArrayList();
        int i = 0;

        while (i < 2) {
            i++;
            FrameLayout frameLayout = new FrameLayout(this.mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            this.pageLayouts.add(frameLayout);
        }

        this.pages = new BaseCardView[2];
        ViewPager vp = (ViewPager) findViewById(R.id.view_pager);
        // With only two pages, an offscreen limit of 1 keeps both containers attached while either
        // one is shown.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new ViewPagerAdapter(this.pageLayouts));
        vp.addOnPageChangeListener(new AgentPageChangeListener(this));
        this.viewPager = vp;
        this.indicator = (MagicIndicator) findViewById(R.id.indicator);
        // The title order must match the page order in selectPage: the first title labels the
        // FemaleInfoPanel page, the second the InviteStatsView page.
        String[] titles = new String[]{WordUtil.getString(AppResources.string.main_order), WordUtil.getString(AppResources.string.promotion)};
        CommonNavigator navigator = new CommonNavigator(this.mContext);
        navigator.setAdapter(new AgentTitleAdapter(this, titles));
        this.indicator.setNavigator(navigator);
        ViewPagerHelper.bind(this.indicator, this.viewPager);
    }

    @Override
    public final void setShown(boolean param) {
        this.shown = param;
        DebugLog.logError("---showedshowed--" + param);

        // Until init has run, pages is null and only the flag is kept; afterwards only the card on
        // the current item is told, and the other card keeps its last state.
        if (this.pages != null) {
            ViewPager vp = this.viewPager;
            if (vp != null && this.pages.length > 1) {
                BaseCardView current = this.pages[vp.getCurrentItem()];
                current.setShown(param);
            }
        }
    }

    public final void selectPage(int position) {
        BaseCardView[] pages = this.pages;
        if (pages != null) {
            BaseCardView adapter = pages[position];
            // A missing card is created only when a container exists for the position; positions
            // other than 0 and 1 have no card type and return without any refresh.
            if (adapter == null && this.pageLayouts != null) {
                if (position < this.pageLayouts.size()) {
                    FrameLayout layout = (FrameLayout) this.pageLayouts.get(position);
                    if (layout != null) {
                        if (position == 0) {
                            adapter = new FemaleInfoPanel(this.mContext, layout);
                        } else if (position == 1) {
                            adapter = new InviteStatsView(this.mContext, layout, 0);
                        }

                        if (adapter != null) {
                            pages[position] = adapter;
                            // The new card is attached to its frame and tied to the activity
                            // lifecycle before the first refresh below.
                            adapter.addToParent();
                            adapter.subscribeActivityLifeCycle();
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }

            if (adapter != null) {
                adapter.refreshData();
            }
        }
    }

    @Override
    public final void refreshData() {
        ViewPager vp = this.viewPager;
        if (vp != null) {
            // This builds or refreshes whichever page is showing, for example page 0 right after
            // setup, before any page change has reached the listener.
            this.selectPage(vp.getCurrentItem());
        }
    }
}
