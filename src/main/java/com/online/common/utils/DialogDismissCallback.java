package com.online.common.utils;

public final class DialogDismissCallback implements DialogUtil.RedCallback {
    @Override
    public void onDismiss() {
        // Resets the showing flag; a newer envelope still pending shows at the next tryShow.
        DialogManager.isShowing = false;
    }
}
