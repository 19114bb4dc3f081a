// Stands in for the OAID helper's HeyTap id service proxy (not served): calls go through the
// service's binder in remote.
package heytapid;

import android.os.IBinder;

public final class HeytapIdProxy implements HeytapIdService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
