// Stands in for the OAID helper's HeyTap id service stub (not served); the connection reads marker
// first, which loads this class before the service is looked up.
package heytapid;

public abstract class HeytapIdStub {
    public static int marker;
}
