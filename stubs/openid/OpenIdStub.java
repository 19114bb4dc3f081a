// Stands in for the OAID helper's OpenID id service stub (not served); the connection reads marker
// first, which loads this class before the service is looked up.
package openid;

public abstract class OpenIdStub {
    public static int marker;
}
