/*
 * A container that treats every child as a tab, tags each with its index and routes its clicks
 * through an optional interceptor to setCurPosition. setCurPosition logs an analytics event, moves
 * the checked state from the old tab to the new one and switches an attached ViewPager without
 * animation. curPosition starts at 0, so the first child is assumed to be checked initially. The
 * event table used depends on the type string passed with the interceptor; with any other type, or
 * none, no event is logged.
 */
package com.online.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import java.util.HashMap;

public class TabButtonGroup extends LinearLayout implements View.OnClickListener {
    public ViewPager viewPager;
    public TabButton[] tabButtons;
    public int curPosition;
    public ClickInterceptor clickInterceptor;
    public static final String TYPE_MAIN = "main";
    public static final String TYPE_FEMALE = "female";
    public String type;
    // analytics event names per tab index
    public static final HashMap mainEvents;
    public static final HashMap femaleEvents;
    static {
        mainEvents = new HashMap();
        mainEvents.put(0, "home_click");
        mainEvents.put(1, "dynamic_click");
        mainEvents.put(2, "Agent_click");
        mainEvents.put(3, "message_click");
        mainEvents.put(4, "my_click");
        femaleEvents = new HashMap();
        femaleEvents.put(0, "home_click");
        femaleEvents.put(1, "dynamic_click");
        femaleEvents.put(2, "order_click");
        femaleEvents.put(3, "message_click");
        femaleEvents.put(4, "my_click");
    }

    public TabButtonGroup(Context context) {
        this(context, null);
    }

    public TabButtonGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButtonGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        Object pos = v.getTag();
        if (pos != null) {
            int position = (Integer) pos;
            if (clickInterceptor == null || !clickInterceptor.intercept(position)) {
                setCurPosition(position);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount > 0) {
            // The cast requires every child to be a TabButton, otherwise inflation throws
            // ClassCastException.
            tabButtons = new TabButton[childCount];
            for (int i=0; i<childCount; i++) {
                final View tabButton = getChildAt(i);
                tabButton.setTag(i);
                tabButton.setOnClickListener(this);
                tabButtons[i] = (TabButton) tabButton;
            }
        }
    }

    /**
     * Clicking through the child runs the same listener path, so the interceptor and analytics
     * apply; position is used directly as an array index.
     */
    public void performClick(int position) {
        if (tabButtons != null) {
            View tab = tabButtons[position];
            if (tab != null) {
                tab.performClick();
            }
        }
    }

    /**
     * The type chooses which event table setCurPosition reads.
     */
    public void setClickInterceptor(ClickInterceptor clickInterceptor, String type) {
        this.type = type;
        this.clickInterceptor = clickInterceptor;
    }

    public void setCurPosition(int curPosition) {
        // When tabButtons is null any non-negative position passes the check.
        if (curPosition >= 0 && (tabButtons == null || curPosition < tabButtons.length)) {
            String evtKey = null;
            if (TYPE_MAIN.equals(type)) {
                evtKey = (String) mainEvents.get(curPosition);
            } else if (TYPE_FEMALE.equals(type)) {
                evtKey = (String) femaleEvents.get(curPosition);
            }
            if (evtKey != null) {
                // For example "order_click" gives the category "order".
                String category = evtKey.split("_")[0];
                AnalyticsUtils.trackEvent(getContext().getApplicationContext(), evtKey, evtKey, category, null, null);
            }
            // The event is logged before this check, so clicking the current tab still tracks it
            // but changes no state.
            if (curPosition == this.curPosition) {
                return;
            }
            if (tabButtons != null) {
                // The previous tab is unchecked before the new one is checked, keeping exactly one
                // tab checked.
                tabButtons[this.curPosition].setChecked(false);
                tabButtons[curPosition].setChecked(true);
            }
            this.curPosition = curPosition;
            if (viewPager != null) {
                // false switches the page immediately without a scroll animation.
                viewPager.setCurrentItem(curPosition, false);
            }
        } else {
            Log.w("TabButtonGroup", "Invalid position: " + curPosition);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public interface ClickInterceptor {
        boolean intercept(int position);
    }
}
