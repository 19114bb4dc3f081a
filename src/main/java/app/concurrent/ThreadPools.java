package app.concurrent;

public final class ThreadPools {

    public static final ThreadPools instance = new ThreadPools();
    public static final int poolSize;
    public static final int corePoolSize;

    public final androidx.camera.core.impl.utils.executor.a executor = new androidx.camera.core.impl.utils.executor.a(5);

    static {
        // Example: 4 processors give poolSize 5 and corePoolSize 9.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        poolSize = availableProcessors + 1;
        corePoolSize = (availableProcessors * 2) + 1;
    }
}
