// Stands in for the OAID helper's HeyTap id service interface (com.heytap.openid.IOpenID; the OAID
// helper library is not served).
package heytapid;

import android.os.IInterface;

public interface HeytapIdService extends IInterface {
}
