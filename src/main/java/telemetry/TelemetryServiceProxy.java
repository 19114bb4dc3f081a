/*
 * Binder proxy for the telemetry service that hands the binder, interface descriptor and integer
 * straight to its base class.
 */
package telemetry;

import android.os.IBinder;

public final class TelemetryServiceProxy extends com.google.android.gms.internal.common.a {
  public TelemetryServiceProxy(
      IBinder iBinder,
      String s,
      int periodMillis) {
    super(iBinder, s, periodMillis);
  }
}
