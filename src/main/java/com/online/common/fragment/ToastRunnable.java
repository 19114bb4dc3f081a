package com.online.common.fragment;

import com.online.common.utils.ToastUtil;

/**
 * Defers a toast: it stores the message at construction and passes it to ToastUtil.show when run.
 */
public final class ToastRunnable implements Runnable {
    public final String message;
    public ToastRunnable(String deniedPermissions) {
        message = deniedPermissions;
    }
    @Override
    public final void run() {
        ToastUtil.show(message);
    }
}
