/*
 * Serves a fixed list of fragments as ViewPager2 pages. The page index picks the list entry, and
 * the page count is the list size.
 */
package com.online.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DynamicFragmentAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public DynamicFragmentAdapter(FragmentActivity activity, ArrayList arrayList) {
        super(activity);
        // The list is stored by reference, not copied, so later changes to it change what the
        // adapter reports.
        this.fragments = arrayList;
    }

    @Override
    public final Fragment createFragment(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
