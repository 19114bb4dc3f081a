// Stands in for the OAID helper's vendor device-id helpers (Coolpad, GMS, MSA, Lenovo; not served):
// their service connection puts the bound binder on binderQueue, where the helper takes it.
package vendorid;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderQueueHelper {
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
}
