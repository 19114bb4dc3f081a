/*
 * Item-click handler for dialogs that need a callback object but take no action.
 */
package app.callback;

import com.online.common.utils.DialogUtil;

/**
 * 对话框点击空回调 onItemClick.
 */
public final class NoopShowDialogCallback implements DialogUtil.ShowDialogCallback {
    @Override
    public void onItemClick() {
    }
}
