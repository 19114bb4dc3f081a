/*
 * A Runnable whose constructor picks one of three jobs. Mode 0 flips field B of a password field
 * and reposts itself every 500 ms until flag is set. Mode 1 stores a connected state in a glide
 * monitor's receiver and notifies only on change. Mode 2 resets flag for an aspect-ratio layout.
 */
package app.ui;

import com.bumptech.glide.manager.k_2;
import com.bumptech.glide.manager.l_2;
import com.bumptech.glide.util.Util;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public final class DeferredTask implements Runnable {

    public final int mode;

    public final Object target;

    /**
     * Mode 0 reads it as a stop signal, mode 1 as the new connected state, and mode 2 clears it.
     */
    public boolean flag;

    public DeferredTask(k_2 monitor, boolean isConnected) {
        this.mode = 1;
        this.target = monitor;
        this.flag = isConnected;
    }

    public DeferredTask(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.mode = 2;
        this.target = aspectRatioFrameLayout;
    }

    public DeferredTask(MNPasswordEditText mNPasswordEditText) {
        this.mode = 0;
        this.target = mNPasswordEditText;
        this.flag = false;
    }


    @Override
    public final void run() {

        switch (this.mode) {
            case 0:
                MNPasswordEditText mNPasswordEditText = (MNPasswordEditText) this.target;
                mNPasswordEditText.B = !mNPasswordEditText.B;
                mNPasswordEditText.invalidate();
                // Setting flag to true from outside ends the loop after the next toggle.
                if (this.flag) {
                    return;
                }
                mNPasswordEditText.postDelayed(this, 500L);
                return;
            case 1:
                k_2 monitor = (k_2) this.target;
                monitor.getClass();
                // Throws off the main thread before any state is changed.
                Util.assertMainThread();
                l_2 receiver = monitor.a;
                boolean wasConnected = receiver.a;
                boolean isConnected = this.flag;
                receiver.a = isConnected;
                // Example: stored false and flag true makes the stored value true and passes true
                // to the listener; stored true and flag true calls nothing.
                if (wasConnected != isConnected) {
                    receiver.b.onConnectivityChanged(isConnected);
                    return;
                }
                return;
            default:
                this.flag = false;
                int layoutConstant = AspectRatioFrameLayout.e;
                ((AspectRatioFrameLayout) this.target).getClass();
                return;
        }
    }
}
