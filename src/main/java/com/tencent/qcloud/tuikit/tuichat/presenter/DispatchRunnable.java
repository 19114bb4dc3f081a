package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.exoplayer2.J_2;
import com.google.android.exoplayer2.drm.b_2;
import com.google.common.util.concurrent.w_2;
import com.online.common.AppResources;
import com.online.common.glide.ImgLoader;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.SettingActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.CallTimerView;
import com.tencent.qcloud.tuikit.tuicallkit.view.floatwindow.FloatingWindowView;
import com.tencent.turingcam.JD1Ej;

import session.BankCardAdapter;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.g_2;
import kotlinx.coroutines.h_2;
import kotlinx.coroutines.rx3.k_2;

import org.greenrobot.eventbus.util.AsyncExecutor;

/* Runs one of several deferred callbacks, selected by opcode, with a target and an argument. */
public final class DispatchRunnable implements Runnable {
    /**
     * The opcode picks the branch in run(), and any value outside 0 to 10 takes the default
     * branch. Target and argument are only cast inside run(), so a pair of the wrong types fails
     * with ClassCastException when the runnable runs, not when it is built.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object arg = argument;
        Object tgt = target;
        // Each case casts tgt and arg to the types its call needs, so the opcode and the pair must
        // always be given together.
        switch (this.opcode) {
            case 0:
                ChatPresenter.handleList((ChatPresenter) tgt, (List) arg);
                return;
            case 1:
                JD1Ej.a((JD1Ej) tgt, (Map) arg);
                return;
            case 2:
                BankCardAdapter holder = (BankCardAdapter) tgt;
                b_2 owner = holder.owner;
                // Work is scheduled only when owner.p is not zero and the holder is not cancelled.
                // Otherwise the runnable does nothing.
                if (owner.p != 0 && !holder.cancelled) {
                    Looper looper = owner.t;
                    // Calling getClass() fails fast with NullPointerException when owner.t is
                    // null, before anything is scheduled or added to owner.n.
                    looper.getClass();
                    holder.task = owner.e(looper, holder.key, (J_2) arg, false);
                    owner.n.add(holder);
                    return;
                }
                return;
            case 3:
                SettingActivity activity = (SettingActivity) tgt;
                Dialog dialog = (Dialog) arg;
                // The dialog may be null. The cache size label and the toast are still updated.
                if (dialog != null) {
                    activity.getClass();
                    dialog.dismiss();
                }
                TextView cacheSizeText = activity.cacheSizeText;
                if (cacheSizeText != null) {
                    cacheSizeText.setText(ImgLoader.getCacheSize());
                }
                ToastUtil.show(AppResources.string.setting_clear_cache);
                return;
            case 4:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) tgt, (Typeface) arg);
                return;
            case 5:
                Unit unit = Unit.INSTANCE;
                ((h_2) ((g_2) tgt)).v((k_2) arg, unit);
                return;
            case 6:
                AsyncExecutor.a((AsyncExecutor) tgt, (AsyncExecutor.RunnableEx) arg);
                return;
            case 7:
                // Here the roles are swapped: the target is the Integer and the argument is the
                // view.
                Integer integer = (Integer) tgt;
                CallTimerView.updateTime((CallTimerView) arg, integer);
                return;
            case 8:
                FragmentStrictMode.a((FragmentStrictMode.Policy) tgt, (Violation) arg);
                return;
            case 9:
                FragmentStrictMode.b((String) tgt, (Violation) arg);
                return;
            case 10:
                FloatingWindowView.handleUpdate((FloatingWindowView) tgt, arg);
                return;
            default:
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) tgt, (w_2) arg);
                return;
        }
    }
}
