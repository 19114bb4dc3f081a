package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

/**
 * Executor picked by mode. The one mode in use (5, app.concurrent.ThreadPools) runs each task at
 * once on the thread that hands it over.
 */
public final class a implements Executor {
    public final int mode;

    public a(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
