/*
 * Binds to the Google Play services client telemetry service through the base GMS client class. It
 * supplies the service interface name, start action, required features and minimum service
 * version. When the connection returns a binder, k turns it into a TelemetryServiceProxy, and the
 * options given to the constructor are touched while building the connection bundle in m.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import client.ClientConfig;
import client.TelemetryOptions;

import connection.BlackListAdapter;
import connection.ConnectionListener;

import features.ApiFeatures;

public final class TelemetryClient extends com.google.android.gms.common.internal.a {
  public final TelemetryOptions options;

  public TelemetryClient(
      Context context,
      Looper looper,
      ClientConfig connectionCallbacks,
      TelemetryOptions options,
      ConnectionListener connectionFailedListener,
      BlackListAdapter blacklistBinaryFiles) {
    super(context, looper, 270, connectionCallbacks, connectionFailedListener, blacklistBinaryFiles);
    this.options = options;
  }

  @Override
  public final IInterface k(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    // A binder from the same process returns its local object, which is reused directly instead of
    // being wrapped in a new proxy.
    if (queryLocalInterface instanceof TelemetryServiceProxy) {
      return (TelemetryServiceProxy) queryLocalInterface;
    }
    return new TelemetryServiceProxy(
        iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
  }

  @Override
  public final String o() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final String p() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final Feature[] l() {
    return ApiFeatures.telemetry;
  }

  @Override
  public final boolean q() {
    return true;
  }

  @Override
  public final int g() {
    return 203400000;
  }

  @Override
  public final Bundle m() {
    // getClass throws NullPointerException when options is null, so a missing options object fails
    // here; the bundle returned carries no entries.
    this.options.getClass();
    return new Bundle();
  }
}
