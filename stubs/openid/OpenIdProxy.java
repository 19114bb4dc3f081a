// Stands in for the OAID helper's OpenID id service proxy (not served): calls go through the
// service's binder in remote.
package openid;

import android.os.IBinder;

public final class OpenIdProxy implements OpenIdService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
