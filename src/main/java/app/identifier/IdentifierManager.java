/*
 * Resolves a provider object and its getOAID(Context) method by reflection from
 * com.android.id.impl.IdProviderImpl, once at class load, and publishes both as static finals.
 * Failures are logged and not rethrown, and idProvider can be set while getOaidMethod stays null,
 * so callers check each.
 */
package app.identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class IdentifierManager {
  private static final String TAG = "IdentifierManager";

  public static final Object idProvider;

  public static final Method getOaidMethod;

  static {
    Object id = null;
    Method oaid = null;
    try {
      Class<?> idProviderImpl = Class.forName("com.android.id.impl.IdProviderImpl");
      id = idProviderImpl.newInstance();
      // The other getters are only looked up to make sure the provider offers them.
      idProviderImpl.getMethod("getUDID", Context.class);
      oaid = idProviderImpl.getMethod("getOAID", Context.class);
      idProviderImpl.getMethod("getVAID", Context.class);
      idProviderImpl.getMethod("getAAID", Context.class);
    } catch (Exception ex) {
      Log.e(TAG, "reflect exception!", ex);
    }
    idProvider = id;
    getOaidMethod = oaid;
  }
}
