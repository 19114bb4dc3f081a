/*
 * Holds a shared ThreadPools instance with a direct executor, which runs each task on the calling
 * thread. It also holds two sizes computed once from the processor count: with 4 processors,
 * poolSize is 5 and corePoolSize is 9.
 */
package app.concurrent;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

public final class ThreadPools {

    public static final ThreadPools instance = new ThreadPools();
    public static final int poolSize;
    public static final int corePoolSize;

    public final Executor executor = CameraXExecutors.directExecutor();

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        poolSize = availableProcessors + 1;
        corePoolSize = (availableProcessors * 2) + 1;
    }
}
