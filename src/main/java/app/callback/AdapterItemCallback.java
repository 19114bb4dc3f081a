/*
 * Adapts a WithdrawHttpCallback to the adapter's WithdrawCallback type without adding methods of
 * its own.
 */
package app.callback;

import com.online.main.adapter.WithdrawCallback;

/**
 * Only stores its WithdrawHttpCallback owner.
 */
public final class AdapterItemCallback implements WithdrawCallback {
    public final WithdrawHttpCallback owner;

    public AdapterItemCallback(WithdrawHttpCallback dialog) {
        this.owner = dialog;
    }
}
