package com.online.common.utils;

public final class DialogDismissCallback implements DialogUtil.RedCallback {
    @Override
    public void onDismiss() {
        // Resets the showing flag and drops the pending red envelope held by DialogManager.
        DialogManager.isShowing = false;
        DialogManager.pendingRedEnvelope = null;
    }
}
