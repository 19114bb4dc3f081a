// Stands in for the OAID helper's OPPO device-id helper (not served): its service connection puts
// the bound binder on binderQueue, where the helper takes it.
package helpers;

import java.util.concurrent.LinkedBlockingQueue;

public final class OppoIdHelper {
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
}
