/*
 * Tells each fragment in a ViewPager2 whether it is on the selected page. The list is held weakly,
 * so once it has been collected, page changes do nothing.
 */
package app.callback;

import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuikit.timcommon.fregment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 基于ViewPager2页面切换，控制子Fragment可见性（弱引用避免内存泄漏）
 */
public final class FragmentVisibilityPageCallback extends ViewPager2.OnPageChangeCallback {
    public final WeakReference fragmentsRef;

    public FragmentVisibilityPageCallback(ArrayList fragments) {
        fragmentsRef = new WeakReference(fragments);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        List fragments = (List) (fragmentsRef.get());
        if (fragments != null) {
            // Every fragment gets a call, and only the selected index gets true: with position 2
            // of four, indices 0, 1 and 3 get false. Each element must be a BaseFragment for the
            // cast to succeed.
            for (int i = 0; i < fragments.size(); i++) {
                boolean userVisible = i == position;
                BaseFragment baseFragment = (BaseFragment) fragments.get(i);
                baseFragment.setUserVisible(userVisible);
            }
        }

    }
}
