// Stands in for the OAID helper's OpenID id service interface (com.heytap.openid.IOpenID; the OAID
// helper library is not served).
package openid;

import android.os.IInterface;

public interface OpenIdService extends IInterface {
}
