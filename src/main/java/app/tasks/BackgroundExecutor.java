/*
 * Holds, as a single eagerly created instance, the two executors the task helpers run on. One is a
 * thread pool built here. The other is the executor field taken from ThreadPools.instance, which
 * Tasks.await uses for completion listeners.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.concurrent.ThreadPools;

public final class BackgroundExecutor {
    public final Executor serialExecutor;
    public final ThreadPoolExecutor executor;

    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public BackgroundExecutor() {
        ThreadPoolExecutor threadPoolExecutor;
        ThreadPools threadPools;
        threadPools = ThreadPools.instance;
        // ThreadPoolExecutor takes the core size first and the maximum second. Because the queue
        // is unbounded, extra work waits in the queue instead of starting threads beyond the core
        // count.
        threadPoolExecutor = new ThreadPoolExecutor(ThreadPools.poolSize, ThreadPools.corePoolSize, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // Idle threads, core ones included, end after one second, so the pool shrinks to zero when
        // unused.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        threadPools = ThreadPools.instance;
        serialExecutor = threadPools.executor;
    }
}
