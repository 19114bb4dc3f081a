/*
 * Forwards both the Luban rename callback and the Qiniu cancellation check to one UploadQnImpl, so
 * that single object serves as both listeners.
 */
package upload.callback;

import com.online.common.upload.UploadQnImpl;
import com.qiniu.android.storage.UpCancellationSignal;

import top.zibin.luban.OnRenameListener;

/** 实现2个接口：
 * OnRenameListener - Luban重命名监听器
 * UpCancellationSignal - 七牛上传取消标记
 */
public final class UploadRenameAdapter implements OnRenameListener, UpCancellationSignal {
    public final UploadQnImpl impl;

    public UploadRenameAdapter(UploadQnImpl impl) { this.impl = impl; }

    // from OnRenameListener
    @Override public String rename(String filePath) { return impl.rename(filePath); }

    // from UpCancellationSignal
    @Override public boolean isCancelled() { return impl.isCancelled(); }

}
