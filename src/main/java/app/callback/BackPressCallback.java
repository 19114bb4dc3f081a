/*
 * A back-press callback whose handler does nothing, so while it is enabled it consumes the back
 * press and nothing happens.
 */
package app.callback;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {

    }
}
