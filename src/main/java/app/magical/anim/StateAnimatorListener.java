/*
 * Reacts to animation start, cancel and end for four kinds of target chosen by mode. Mode 0
 * finishes a MagicalView, mode 1 shows or hides a View, and mode 2 settles a D_2 once its animator
 * stops. Mode 3 and other values drive a t_2 search transition. The flag field is read by each
 * mode and, in mode 2, written by cancel and end, so one instance carries state across a single
 * run.
 */
package app.magical.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.D_2;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.t_2;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.p_2;

public final class StateAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final Object target;
    /**
     * Means something different per mode: for 0, whether to report finish at end; for 1, showing
     * versus hiding; for 3, the transition direction; for 2, that the current run was cancelled.
     */
    public boolean flag;

    /**
     * Mode 2 starts with flag false because no cancel has happened yet.
     */
    public StateAnimatorListener(D_2 dynamicPlaceholder) {
        this.mode = 2;
        this.target = dynamicPlaceholder;
        this.flag = false;
    }

    public StateAnimatorListener(int i, Object obj, boolean z) {
        this.mode = i;
        this.target = obj;
        this.flag = z;
    }

    /**
     * Mode 1: flag true makes the view visible at start, and false makes it invisible at end.
     */
    public StateAnimatorListener(View view, boolean z) {
        super();
        this.mode = 1;
        this.flag = z;
        this.target = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        int i = this.mode;
        switch (i) {
            // Android calls onAnimationEnd after onAnimationCancel, so this flag tells that end
            // call to skip the settle step.
            case 2:
                this.flag = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                MagicalView magicalView = (MagicalView) obj;
                // p is cleared on every end, but finish is reported only when flag is set and x is
                // non-null.
                magicalView.p = false;
                if (this.flag) {
                    BlackListAdapter blackListAdapter = magicalView.x;
                    if (blackListAdapter != null) {
                        ((p_2) blackListAdapter).b.onMojitoMagicalViewFinish();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (!this.flag) {
                    ((View) obj).setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 2:
                if (this.flag) {
                    // Resetting here lets the next uncancelled run reach the settle step.
                    this.flag = false;
                    return;
                }
                D_2 dynamicPlaceholder = (D_2) obj;
                // Settles on I's current value: exactly 0.0 gives J 0 and calls d(0), and any
                // other value (for example 1.0) gives J 2 and redraws B.
                boolean z = ((Float) dynamicPlaceholder.I.getAnimatedValue()).floatValue() == 0.0f;
                dynamicPlaceholder.J = z ? 0 : 2;
                if (z) {
                    dynamicPlaceholder.d(0);
                    return;
                } else {
                    dynamicPlaceholder.B.invalidate();
                    return;
                }
            default:
                // Covers mode 3 and any other value: the final value passed to a(...) is 1 when
                // flag is set and 0 otherwise, then alphas and clip bounds are restored.
                boolean z2 = this.flag;
                float f2 = z2 ? 1.0f : 0.0f;
                t_2 searchHelper = (t_2) obj;
                t_2.a(searchHelper, f2);
                View view = searchHelper.j;
                view.setAlpha(1.0f);
                SearchBar searchBar = searchHelper.p;
                if (searchBar != null) {
                    searchBar.getTextView().setAlpha(1.0f);
                }
                searchHelper.j.setClipBounds(null);
                searchHelper.c.resetClipBoundsAndCornerRadii();
                // Expanded corner radii on n are cleared only when flag is false.
                if (!z2) {
                    searchHelper.n.clearExpandedCornerRadii();
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        int i = this.mode;
        boolean z = this.flag;
        Object obj = this.target;
        switch (i) {
            case 3:
                // Mirrors the end value: flag true starts at 0 and ends at 1, and false starts at
                // 1 and ends at 0.
                float f2 = z ? 0.0f : 1.0f;
                t_2 searchHelper = (t_2) obj;
                t_2.a(searchHelper, f2);
                return;
            case 1:
                if (z) {
                    ((View) obj).setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
