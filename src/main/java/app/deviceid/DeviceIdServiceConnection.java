/*
 * Receives Android service-bind callbacks and routes each binder according to the mode fixed at
 * construction. Mode 0, and any value outside 1–8, turn the binder into an ID-service interface.
 * They store it in a MultiModeHelper's primary field and wake a thread waiting on that helper's
 * shared lock. Modes 1 through 8 put the raw binder on a LinkedBlockingQueue owned by the target,
 * so a thread taking from that queue receives it. A disconnect clears primary for the interface
 * modes and is ignored by the queue modes.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.common.reflect.n;

import helpers.OppoIdHelper;

import heytapid.HeytapIdProxy;
import heytapid.HeytapIdService;
import heytapid.HeytapIdStub;

import openid.OpenIdProxy;
import openid.OpenIdService;
import openid.OpenIdStub;

import vendorid.BinderQueueHelper;

import java.util.concurrent.LinkedBlockingQueue;

public final class DeviceIdServiceConnection implements ServiceConnection {
    /**
     * Selects the branch in both callbacks: 0 and the default take the interface path, 1–8 the
     * queue path, and each queue mode logs under its own tag.
     */
    public final int mode;
    /**
     * Cast differently per mode: a MultiModeHelper for 0 and the default, and an n,
     * BinderQueueHelper or OppoIdHelper for the queue modes. A wrong type in modes 1–8 is caught
     * and logged, while in mode 0 or the default the ClassCastException propagates.
     */
    public final Object target;

    public DeviceIdServiceConnection(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    private final void onAsusDisconnected(ComponentName name) {
    }

    private final void onCoolpadDisconnected(ComponentName name) {
    }

    private final void onFreemeDisconnected(ComponentName name) {
    }

    private final void onGmsDisconnected(ComponentName name) {
    }

    private final void onLenovoDisconnected(ComponentName name) {
    }

    private final void onMsaDisconnected(ComponentName name) {
    }

    private final void onOppoDisconnected(ComponentName name) {
    }

    private final void onLenovoServiceDisconnected(ComponentName name) {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Object service = null;
        switch (this.mode) {
            case 0:
                MultiModeHelper multiModeHelper = (MultiModeHelper) this.target;
                int i = OpenIdStub.marker;
                // A null binder leaves service null, so primary is cleared but the waiter is still
                // woken and must cope with a missing service.
                if (iBinder != null) {
                    // A binder living in this process that already implements the expected
                    // interface is used directly; otherwise calls must cross the binder.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (queryLocalInterface != null && queryLocalInterface instanceof OpenIdService) {
                        service = (OpenIdService) queryLocalInterface;
                    } else {
                        // The proxy forwards calls to the remote binder stored in its remote
                        // field.
                        OpenIdProxy proxy = new OpenIdProxy();
                        service = proxy;
                        proxy.remote = iBinder;
                    }
                }
                // The service is published before the notify, so a thread woken from wait on
                // shared finds primary already set; notify wakes a single waiter, not all of them.
                multiModeHelper.primary = service;
                synchronized (((MultiModeHelper) this.target).shared) {
                    ((MultiModeHelper) this.target).shared.notify();
                }
                return;
            // Modes 1 through 8 share one pattern: log, then put the binder on the target's queue
            // for a consumer thread. LinkedBlockingQueue rejects null, so a null binder throws
            // NullPointerException, which the catch logs and swallows, leaving the consumer
            // without a binder.
            case 1:
                try {
                    Log.d("ASUSDeviceIDHelper", "onServiceConnected");
                    ((LinkedBlockingQueue) ((n) this.target).d).put(iBinder);
                    return;
                } catch (Throwable e) {
                    Log.d("ASUSDeviceIDHelper", "conn", e);
                    return;
                }
            case 2:
                try {
                    Log.d("CoolpadDeviceIDHelper", "onServiceConnected");
                    ((LinkedBlockingQueue) ((BinderQueueHelper) this.target).binderQueue).put(iBinder);
                    return;
                } catch (Throwable e) {
                    Log.d("CoolpadDeviceIDHelper", "conn", e);
                    return;
                }
            case 3:
                try {
                    Log.d("FreemeDeviceIDHelper", "onServiceConnected");
                    ((LinkedBlockingQueue) ((n) this.target).d).put(iBinder);
                    return;
                } catch (Throwable e) {
                    Log.d("FreemeDeviceIDHelper", "conn", e);
                    return;
                }
            case 4:
                try {
                    Log.d("GmsDeviceIDHelper", "onServiceConnected");
                    ((LinkedBlockingQueue) ((BinderQueueHelper) this.target).binderQueue).put(iBinder);
                    return;
                } catch (Throwable e) {
                    Log.d("GmsDeviceIDHelper", "conn", e);
                    return;
                }
            case 5:
                try {
                    Log.d("LenovoDeviceIDHelper", "onServiceConnected");
                    ((LinkedBlockingQueue) ((n) this.target).d).put(iBinder);
                    return;
                } catch (Throwable e) {
                    Log.d("LenovoDeviceIDHelper", "conn", e);
                    return;
                }
            case 6:
                try {
                    Log.d("MSADeviceIDHelper", "onServiceConnected");
                    ((LinkedBlockingQueue) ((BinderQueueHelper) this.target).binderQueue).put(iBinder);
                    return;
                } catch (Throwable e) {
                    Log.d("MSADeviceIDHelper", "conn", e);
                    return;
                }
            case 7:
                try {
                    Log.d("OppoDeviceIDHelper", "onServiceConnected");
                    ((LinkedBlockingQueue) ((OppoIdHelper) this.target).binderQueue).put(iBinder);
                    return;
                } catch (Throwable e) {
                    Log.d("OppoDeviceIDHelper", "conn", e);
                    return;
                }
            case 8:
                try {
                    Log.d("LenovoDeviceIDHelper", "onServiceConnected");
                    ((LinkedBlockingQueue) ((BinderQueueHelper) this.target).binderQueue).put(iBinder);
                    return;
                } catch (Throwable e) {
                    Log.d("LenovoDeviceIDHelper", "conn", e);
                    return;
                }
            // Any mode other than 0–8 repeats the mode-0 steps with the other service interface
            // and proxy, looking up the same descriptor string.
            default:
                MultiModeHelper multiModeHelper2 = (MultiModeHelper) this.target;
                int i2 = HeytapIdStub.marker;
                if (iBinder != null) {
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (queryLocalInterface2 != null && queryLocalInterface2 instanceof HeytapIdService) {
                        service = (HeytapIdService) queryLocalInterface2;
                    } else {
                        HeytapIdProxy proxy2 = new HeytapIdProxy();
                        service = proxy2;
                        proxy2.remote = iBinder;
                    }
                }
                multiModeHelper2.primary = service;
                synchronized (((MultiModeHelper) this.target).shared) {
                    ((MultiModeHelper) this.target).shared.notify();
                }
                return;
        }
    }

    /**
     * Only the interface modes react, clearing primary so later readers see no service. The queue
     * modes leave any binder already queued in place, and no waiter is notified in either case.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.mode) {
            case 0:
                ((MultiModeHelper) this.target).primary = null;
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                break;
            default:
                ((MultiModeHelper) this.target).primary = null;
                break;
        }
    }
}
