package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.app.Dialog;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.glide.ImgLoader;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.SettingActivity;

/* Runs one of several deferred callbacks, selected by opcode, with a target and an argument. */
public final class DispatchRunnable implements Runnable {
    /**
     * The opcode picks the branch in run(). Only opcode 3 (SettingActivity's clear cache) is
     * built: the other branches called private internals of TUIKit, ExoPlayer, Guava, androidx
     * and EventBus under shrunk names, and were cut (README). Target and argument are only cast
     * inside run(), so a pair of the wrong types fails with ClassCastException when the runnable
     * runs, not when it is built.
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
            default:
                return;
        }
    }
}
