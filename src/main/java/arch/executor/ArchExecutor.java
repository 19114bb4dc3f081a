package arch.executor;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/** 适配接口{@link Executor}。 */
public final class ArchExecutor implements Executor {
    public final int mode;

    public ArchExecutor(int mode) { this.mode = mode; }
    // from Executor
    @Override public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                // Only mode 0 goes to the main thread. Every other value, including negative ones, goes to disk IO.
                ArchTaskExecutor.getInstance().postToMainThread(command); break;
            default:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
        }
    }
}
