package app.callback;

import com.online.main.adapter.WithdrawCallback;

/**
 * Only stores its PayDialog owner.
 */
public final class AdapterItemCallback implements WithdrawCallback {
    public final PayDialog owner;

    public AdapterItemCallback(PayDialog dialog) {
        this.owner = dialog;
    }
}
