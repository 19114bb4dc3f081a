/*
 * Hosts three tabs in a ViewPager, each backed by a RelationListFragment created only when its tab
 * is first shown. init builds one FrameLayout container per tab, binds the pager to its title
 * indicator and registers TabPageListener, which calls showPage on each selection. pages and
 * pageLayouts are parallel, indexed by tab position. init must run before showPage, loadData or
 * setShowed do anything, and visibility and destruction are passed down to the child pages.
 */
package app.agent;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.online.common.R;
import com.online.common.adapter.ViewPagerAdapter;
import com.online.common.utils.DebugLog;
import com.online.common.utils.WordUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class TabbedPagerView extends BaseCardView {
    public ArrayList pageLayouts;
    public ViewPager viewPager;
    public BaseCardView[] pages;
    public MagicIndicator indicator;
    
    
    public static Context getContextOf(TabbedPagerView view) {
        return view.mContext;
    }
    
    @Override
    public void setShowed(boolean showed) {
        this.showed = showed;
        DebugLog.logError("---showedshowed--"+showed);
        // Forwards only to the page under the current item; after init pages has three slots, so
        // the length check passes.
        if (this.pages != null && this.viewPager != null && this.pages.length > 1) {
            BaseCardView com = this.pages[this.viewPager.getCurrentItem()];
            com.setShowed(showed);
        }
    }
    
    @Override
    public void onDestroy(Object owner) {
        if (this.pages != null && this.pages.length != 0) {
            for (BaseCardView page : this.pages) {
                if (page != null) {
                    // Each child is destroyed, with itself as owner, before this view's own
                    // teardown in super.
                    page.onDestroy(page);
                }
            }
        }
        super.onDestroy(owner);
    }
    
    @Override
    public void loadData() {
        if (this.viewPager != null) {
            // Creates the current tab if needed and loads it.
            this.showPage(this.viewPager.getCurrentItem());
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.view_message_tab_pager;
    }
    
    
    @Override
    public void init() {
        this.pageLayouts = new ArrayList();
        
        int i;
        FrameLayout frameLayout;
        for(i = 0; i < 3; ++i) {
            frameLayout = new FrameLayout(mContext);
            // -1 is MATCH_PARENT, so each container fills its pager page.
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            this.pageLayouts.add(frameLayout);
        }
        
        this.pages = new BaseCardView[3];
        this.viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        // A limit of 2 on each side of the current page covers all three pages, so the pager keeps
        // every container attached while swiping.
        this.viewPager.setOffscreenPageLimit(2);
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this.pageLayouts);
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.addOnPageChangeListener(new TabPageListener(this));
        this.indicator = (MagicIndicator) this.findViewById(R.id.indicator);
        
        // Title order matches showPage: indexes 0, 1 and 2 map to RelationListFragment types 3, 1
        // and 2.
        String[] titles = new String[] {
                WordUtil.getString(R.string.say_hello),
                WordUtil.getString(R.string.pay_attention_to),
                WordUtil.getString(R.string.fan)
        };
        
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TitleAdapter(this, titles));
        this.indicator.setNavigator(navigator);
        
        ViewPagerHelper.bind(this.indicator, this.viewPager);
    }
    
    public void showPage(int position){
        if(this.pages == null) return;
        // position must be 0 to 2, the bounds of pages.
        BaseCardView cardView = this.pages[position];
        if(cardView == null){
            if(this.pageLayouts == null || position >= this.pageLayouts.size()){
                return;
            }
            FrameLayout frameLayout = (FrameLayout) this.pageLayouts.get(position);
            if(frameLayout == null){
                return;
            }
            if(position == 0) {
                cardView = new RelationListFragment(mContext, frameLayout, 3);
            }else if(position == 1){
                cardView = new RelationListFragment(mContext, frameLayout, 1);
            }else if(position == 2){
                cardView = new RelationListFragment(mContext, frameLayout, 2);
            }
            if(cardView == null){
                return;
            }
            // Storing the page means later selections skip creation, attachment and lifecycle
            // subscription and only call loadData, so every selection reloads the page.
            this.pages[position] = cardView;
            cardView.addToParent();
            cardView.subscribeActivityLifeCycle();
        }
        cardView.loadData();
    }
    
    
    /**
     * 构造
     */
    public TabbedPagerView(Context context, FrameLayout myself) {
        super(context, myself);
    }
    
    
}
