/*
 * Holds the state of a ToastStrategy: application, weakly held receiver, listener, helper and
 * status text.
 */
package app.device;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.service.ServiceHelper;
import app.toast.ToastStrategy;
import app.ui.click.RunnableTask;

import java.lang.ref.WeakReference;

public final class ConnectivityHolder implements ToastStrategy {

    /**
     * Shared by all instances and bound to the main looper.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final RunnableTask callback =
            new RunnableTask(10, this);

    public Application application;
    public WeakReference receiverRef;
    public ConnectivityListener listener;
    public ServiceHelper callbacks;
    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    public volatile CharSequence status;

}
