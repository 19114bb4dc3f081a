/*
 * Immutable description of a service binding: an action, a target package and an optional callback
 * executor.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;

/**
 * What to bind: the service's action in a package, and the executor its callbacks run on (null:
 * the main thread). One request keys one shared ServiceBinder.
 */
public final class BindRequest {
    public final String action;
    public final String packageName;
    public final Executor bindExecutor;

    public BindRequest(String action, String packageName, Executor bindExecutor) {
        this.action = action;
        this.packageName = packageName;
        this.bindExecutor = bindExecutor;
    }

    public final Intent buildIntent(Context context) {
        // Setting the package makes the intent explicit to that package, which bindService
        // requires for services.
        return new Intent(this.action).setPackage(this.packageName);
    }
}
