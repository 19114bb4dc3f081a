/*
 * Feeds each frame of a float ValueAnimator into a MagicalView. The mode chosen at construction
 * decides whether the frame value drives the view's i(...) call or its background alpha.
 */
package app.magical.anim;

import android.animation.ValueAnimator;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.p_2;

// 动画更新的监听器
public final class MagicalViewAnimUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final MagicalView view;

    public MagicalViewAnimUpdater(MagicalView view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                // The animator must produce Float values, or this cast fails on every frame.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MagicalView magicalView = view;
                // Passes false, the frame value and eight values already stored on the view, so
                // the result depends on those fields being set before the animation starts.
                magicalView.i(false, floatValue, magicalView.d_3, magicalView.j, magicalView.c, magicalView.m, magicalView.f, magicalView.k, magicalView.e, magicalView.l);
                break;
            default:
                MagicalView magicalView2 = view;
                // Sets p, stores the frame value in b, applies it as r's alpha and forwards the
                // same value through x when x is non-null, so the view and its listener track one
                // alpha.
                magicalView2.p = true;
                magicalView2.b = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                magicalView2.r.setAlpha(magicalView2.b);
                BlackListAdapter blackListAdapter = magicalView2.x;
                if (blackListAdapter != null) {
                    float f = magicalView2.b;
                    p_2 callback = (p_2) blackListAdapter;
                    callback.b.onMojitoBackgroundAlpha(f);
                    break;
                }
                break;
        }
    }
}
