package app.device;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.arch.core.util.Function;

import app.bridge.BridgeCallback;
import app.concurrent.ContextTask;
import app.concurrent.TaskRunner;
import app.identifier2.IdentifierManager;
import app.oaid.OaidSource;
import app.pay.PayClient;
import app.time.SystemTimeSource;
import app.toast.ToastInterceptor;

import com.bumptech.glide.load.resource.bitmap.t_2;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.online.common.CommonAppConfig;
import com.online.common.utils.DebugLog;
import com.online.common.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import f1.m_2;
import f1.w_2;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.channels.x_2;

// Implements several unrelated callback interfaces; the mode chosen at construction selects the behaviour.
public final class DeviceCallbacks implements
        ToastInterceptor,
        OaidSource,
        com.google.android.datatransport.runtime.dagger.internal.b_2,
        Function,
        com.bumptech.glide.load.data.c_2,
        t_2,
        StatusExceptionMapper,
        m_2,
        V2TIMCallback,
        ITUINotification,
        BridgeCallback {


    public static DeviceCallbacks instance;
    public final int mode;

    /**
     * The mode fixed here decides what onError, onSuccess and get do; callers pick it by number.
     */
    public DeviceCallbacks(final int mode) {
        this.mode = mode;
    }

    private final void reset() {}

    public DeviceCallbacks(Context context) {
        // This constructor always fixes the mode at 8.
        this.mode = 8;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }

    public DeviceCallbacks(x_2 channel, AtomicReference reference) {
        // This constructor always fixes the mode at 14.
        this.mode = 14;
    }

    // In debuggable builds, logs the source position of the first concrete caller together with the text.
    @Override
    public boolean intercept(final CharSequence charSequence) {
        // The debuggable flag is read once and cached; later calls reuse the stored value. Bit 2
        // is ApplicationInfo.FLAG_DEBUGGABLE.
        if (PayClient.debugMode == null) {
            PayClient.debugMode = (PayClient.application.getApplicationInfo().flags & 2) != 0;
        }
        if (PayClient.debugMode) {
            // Walks outward from this frame. Frames without a usable line number (zero or
            // negative) are skipped.
            for (StackTraceElement stackTraceElement : new Throwable().getStackTrace()) {
                final int lineNumber = stackTraceElement.getLineNumber();
                if (lineNumber > 0) {
                    final String className = stackTraceElement.getClassName();
                    try {
                        Class<DeviceCallbacks> selfClass = DeviceCallbacks.class;
                        Class callerClass = Class.forName(className);
                        // Skips this class, PayClient, interfaces and abstract classes, so the
                        // logged position belongs to the first concrete caller.
                        if (!selfClass.equals(callerClass) && !PayClient.class.equals(callerClass)
                                && !callerClass.isInterface() && !Modifier.isAbstract(callerClass.getModifiers())) {
                            Log.i("ToastUtils", "(" + stackTraceElement.getFileName() + ":" + lineNumber + ") "
                                    + charSequence.toString());
                            // False is returned whether or not a line was logged.
                            return false;
                        }
                    } catch (final ClassNotFoundException ex) {
                        // A frame whose class cannot be loaded is skipped, and the walk goes on to
                        // the next frame.
                        ex.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    // Maps the current mobile network's subtype to its enum constant, or reports WIFI.
    public static com.alipay.sdk.m.x.h_2 getNetworkType(final Context context) {
        // NONE stays the result for no network, any type other than mobile or wifi, and any
        // exception.
        com.alipay.sdk.m.x.h_2 networkType = com.alipay.sdk.m.x.h_2.NONE;
        try {
            ConcurrentHashMap tasks = TaskRunner.cache;
            // A null context passes a null application context on, with no dereference here.
            Context appContext = context == null ? null : context.getApplicationContext();
            TimeUnit unit = TimeUnit.SECONDS;
            final NetworkInfo currentNetwork = (NetworkInfo) TaskRunner.execute(2, 10L, unit,
                    new IdentifierManager(15), new ContextTask(appContext, 1), false, 10L, unit, null, false);
            // Type 0 is ConnectivityManager.TYPE_MOBILE and type 1 is TYPE_WIFI.
            if (currentNetwork != null && currentNetwork.getType() == 0) {
                final int subtype = currentNetwork.getSubtype();
                // The first constant whose b equals the subtype wins. An unmatched subtype returns
                // NONE.
                for (com.alipay.sdk.m.x.h_2 candidate : com.alipay.sdk.m.x.h_2.values()) {
                    if (candidate.b == subtype) {
                        networkType = candidate;
                        break;
                    }
                }
                return networkType;
            } else if (currentNetwork != null && currentNetwork.getType() == 1) {
                return com.alipay.sdk.m.x.h_2.WIFI;
            }
        } catch (final Exception ex) {
            return networkType;
        }
        return networkType;
    }

    @Override
    public void onError(int n, String s) {
        switch (this.mode) {
            case 11:
                // Only mode 11 logs a group-join failure; every other mode shows the code and
                // description as a toast.
                androidx.media3.datasource.cache.a.m(n, "加入群组失败 : ", " errmsg: ", s, "腾讯IM");
                break;
            default:
                ToastUtil.show("code:" + n + ";desc:" + s);
                return;
        }
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            case 11:
                // Only mode 11 logs success; other modes ignore it.
                DebugLog.e("腾讯IM", "加入群组成功！！");
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        return o;
    }

    @Override
    public void a(Object o, MediaMetadataRetriever retriever) {
        // o must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        retriever.setDataSource(((ParcelFileDescriptor) o).getFileDescriptor());
    }

    @Override
    public Object get() {
        // Mode 3 returns a fixed transport name; every other mode builds a new SystemTimeSource on
        // each call.
        switch (this.mode) {
            case 3:
                return "com.google.android.datatransport.events";
            default:
                return new SystemTimeSource(1);
        }
    }

    @Override
    public String getOaid(Context context) {
        String oaid = null;
        // Returns null when the provider gives no cursor or no rows. Only the first row is read.
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            cursor.close();
        }
        return oaid;
    }

    @Override
    public Exception getException(Status status) {
        // A non-null e yields a ResolvableApiException; otherwise a plain ApiException.
        return status.e != null ? new ResolvableApiException(status) : new ApiException(status);
    }

    @Override
    public void d(MediaExtractor extractor, Object fileDescriptor) throws IOException {
        extractor.setDataSource(((ParcelFileDescriptor) fileDescriptor).getFileDescriptor());
    }

    @Override
    public void endTracks() {
        // The track output methods are unsupported in every mode and always throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public void p(f1.t_2 value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public w_2 track(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onNotifyEvent(String s, String s1, Map<String, Object> map) {
        // map must be non-null. The start flag is set for any event, whatever s and s1 are.
        DebugLog.e("腾讯IM", "自定义消息--->接到通话---callerId-->" + map.get("caller_id"));
        CommonAppConfig.getInstance().setStart(true);
    }
}
