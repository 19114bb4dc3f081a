/*
 * Hosts a four-page ViewPager2 of fragments with a TabLayout linked to it through
 * TabLayoutMediator. The fragments list is shared by the adapter and by
 * FragmentVisibilityPageCallback, so page positions, tab positions and visibility notifications
 * all use the same indices.
 */
package com.online.main.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.player.CallbackWrapper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.online.common.activity.AbsActivity;
import com.online.main.R;
import com.online.main.adapter.DynamicFragmentAdapter;
import com.online.main.fragment.DynamicFragment;
import com.online.main.fragment.ImMsgFragment;
import com.online.main.fragment.MeFragment;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.page.TUIFoldedConversationMinimalistFragment;

import app.callback.TabSelectionListener;
import app.callback.FragmentVisibilityPageCallback;

import java.util.ArrayList;

public class MainActivity2 extends AbsActivity {
    public static final int START_TAB = 0;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    /**
     * Insertion order in main() defines each fragment's page and tab position.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    public final void main() {
        super.main();
        // 初始化标签
        fragments.add(new TUIFoldedConversationMinimalistFragment());
        fragments.add(new DynamicFragment());
        fragments.add(new ImMsgFragment());
        fragments.add(new MeFragment());
        // 获取ViewPager和TabLayout组件
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // 创建适配器并将其应用到ViewPager
        DynamicFragmentAdapter dynamicFragmentAdapter = new DynamicFragmentAdapter(this, fragments);
        viewPager.setAdapter(dynamicFragmentAdapter);
        // A null transformer keeps the default page transition.
        viewPager.setPageTransformer(null);
        // 关联TabLayout和ViewPager
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                tabLayout, viewPager, new CallbackWrapper(24, this));
        // attach() requires the adapter to be set first, otherwise it throws
        // IllegalStateException; this is why setAdapter runs before it.
        tabLayoutMediator.attach();
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(tabLayout, viewPager));
        viewPager.registerOnPageChangeCallback(new FragmentVisibilityPageCallback(fragments));
    }
}
