/*
 * Runs when a MagicalView animation ends. Mode 0 calls the view's g(); any other mode passes the
 * finish to onMojitoMagicalViewFinish on the object reached through the view's x field, and does
 * nothing when x is null.
 */
package app.magical.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.p_2;

public final class MagicalViewAnimEndListener extends AnimatorListenerAdapter {

    /**
     * 0 selects the g() call, and any other value selects the finish notification.
     */
    public final int mode;
    public final MagicalView view;

    public MagicalViewAnimEndListener(MagicalView view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        MagicalView magicalView = view;
        switch (mode) {
            case 0:
                int i = MagicalView.y;
                magicalView.g();
                return;
            default:
                BlackListAdapter blackListAdapter = magicalView.x;
                if (blackListAdapter != null) {
                    ((p_2) blackListAdapter).b.onMojitoMagicalViewFinish();
                    return;
                }
                return;
        }
    }
}
