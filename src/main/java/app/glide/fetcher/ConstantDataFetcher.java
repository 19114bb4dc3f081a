/*
 * Glide fetcher that hands back an object already held in memory: loadData passes it straight to
 * the callback, so cancel and cleanup have nothing to stop or free.
 */
package app.glide.fetcher;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * 固定数据获取器
 */
public final class ConstantDataFetcher implements DataFetcher {
    public final Object data;

    public ConstantDataFetcher(Object data) {
        this.data = data;
    }

    @Override
    public final void cancel() {
        // 不需要实现
    }

    @Override
    public final void cleanup() {
        // 不需要实现
    }

    @Override
    public final Class getDataClass() {
        // Throws NullPointerException if the fetcher was built with null data.
        return data.getClass();
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        // Delivers at once on the calling thread and never reports failure.
        callback.onDataReady(data);
    }
}
