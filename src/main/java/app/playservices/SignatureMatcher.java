package app.playservices;

import E1.n;

import X0.l_2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.util.Log;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.online.common.utils.DebugLog;
import com.online.im.utils.ReadCountChangedUtil;
import com.online.main.activity.SetReportActivity;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import f1.o_2;
import f1.t_2;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Each method serves a different interface, and get() also depends on type.
 */
public final class SignatureMatcher implements n, L.a, com.google.android.datatransport.runtime.dagger.internal.b_2,
        FocusStrategy.BoundsAdapter, Lifecycle, L3.a, V2TIMValueCallback, ITUINotification, o1.g_2, v0.a {

  public static SignatureMatcher instance;
  public final int type;

  public SignatureMatcher(int type) {
    this.type = type;
  }

  /** Returns the certificate among the given ones that matches the package's single signature, or null. */
  public static final GoogleCertificate findMatchingCertificate(PackageInfo info, GoogleCertificate... certificates) {
    // Null signatures return null without logging. Any count other than exactly one returns null
    // with the warning, so multi-signed packages never match.
    Signature[] signatures = info.signatures;
    if (signatures == null) {
      return null;
    }
    if (signatures.length != 1) {
      Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
      return null;
    }
    RawCertificate candidate = new RawCertificate(info.signatures[0].toByteArray());
    // Returns the first certificate, in argument order, whose equals accepts the candidate; equals
    // checks the hash before the bytes.
    for (int i = 0; i < certificates.length; i++) {
      if (certificates[i].equals(candidate)) {
        return certificates[i];
      }
    }
    return null;
  }

  /**
   * Play Store or Play services that are not system apps must match the first known certificate;
   * any other package may match any of them.
   */
  public static final boolean isGoogleSigned(PackageInfo info) {
    int matchAll;
    // matchAll stays 1 for null info and for other packages; null info still yields false below.
    if (info != null
        && ("com.android.vending".equals(info.packageName) || "com.google.android.gms".equals(info.packageName))) {
      ApplicationInfo applicationInfo = info.applicationInfo;
      // Play Store or Play services with no applicationInfo, or with none of the 0x81 flag bits
      // set, may match only the first certificate.
      if (applicationInfo == null || (applicationInfo.flags & 0x81) == 0) {
        matchAll = 0;
      } else {
        matchAll = 1;
      }
    } else {
      matchAll = 1;
    }
    // Null signatures give false before any certificate lookup.
    return info != null && info.signatures != null
        && (matchAll != 0
            ? findMatchingCertificate(info, CertificateWhitelist.allowedCertificates)
            : findMatchingCertificate(info, CertificateWhitelist.allowedCertificates[0])) != null;
  }

  @Override
  public Boolean a(Object o) {
    // Accepts only strings and null.
    return o instanceof String || o == null;
  }

  @Override
  public void addListener(LifecycleListener listener) {
    // The listener is started at once and never stopped, since removeListener does nothing.
    listener.onStart();
  }

  @Override
  public t_2 createSeekMap() {
    return new o_2(-9223372036854775807L);
  }

  @Override
  public void e(boolean z) {}

  @Override
  public Object get() {
    // Type 3 returns the shared l_2.e; every other type builds a new Z0.c_2 on each call.
    switch (type) {
      case 3:
        return l_2.e;
      default:
        return new Z0.c_2(0);
    }
  }

  /**
   * next() always returns false, so there is never a chunk whose times could be read; both getters
   * always throw.
   */
  @Override
  public long getChunkEndTimeUs() {
    throw new NoSuchElementException();
  }

  @Override
  public long getChunkStartTimeUs() {
    throw new NoSuchElementException();
  }

  @Override
  public boolean next() {
    return false;
  }

  @Override
  public void obtainBounds(Object o, Rect rect) {
    ((AccessibilityNodeInfoCompat) o).getBoundsInParent(rect);
  }

  @Override
  public void onError(int code, String desc) {
    androidx.media3.datasource.cache.a.m(code,
        "\u4e3b\u52a8\u83b7\u53d6\u672a\u8bfb\u6d88\u606f\u6570\u5931\u8d25---code-->", "---desc-->", desc,
        "\u817e\u8bafIM");
  }

  @Override
  public void onNotifyEvent(String key, String subKey, Map map) {
    // The map must hold to_uid and a Context under context; a missing to_uid throws
    // NullPointerException.
    String toUid = map.get("to_uid").toString();
    Context context = (Context) map.get("context");
    Intent intent = new Intent(context, SetReportActivity.class);
    intent.putExtra("touid", toUid);
    context.startActivity(intent);
  }

  @Override
  public void onSuccess(Object o) {
    // Throws ClassCastException unless the result is a Long.
    Long count = (Long) o;
    DebugLog.e("\u817e\u8bafIM", "\u4e3b\u52a8\u83b7\u53d6\u672a\u8bfb\u6d88\u606f\u6570\u6210\u529f----->" + count);
    ReadCountChangedUtil.unReadCountChanged(count);
  }

  @Override
  public void removeListener(LifecycleListener listener) {}

  @Override
  public void startSeek(long position) {}

  /** Reads the device id from Samsung's device id service, or returns null if it is unavailable. */
  @Override
  public String a(Context context) {
    N.a connection = new N.a(1);
    Intent intent = new Intent();
    intent.setClassName("com.samsung.android.deviceidservice",
        "com.samsung.android.deviceidservice.DeviceIdService");
    // Once binding succeeds, the finally block unbinds on every path. Any exception while reading
    // the id gives null.
    if (context.bindService(intent, connection, 1)) {
      try {
        return ((e0.a) e0.b_2.a(connection.a())).a();
      } catch (Exception e) {
        return null;
      } finally {
        context.unbindService(connection);
      }
    }
    return null;
  }

  @Override
  public long a(f1.h_2 input) {
    return -1L;
  }
}
