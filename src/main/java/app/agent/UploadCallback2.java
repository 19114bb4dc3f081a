/*
 * Receives the upload strategy chosen for a CommentPopupView and uploads the popup's pending file
 * with it. A null strategy only shows the upload-type error toast and starts no upload.
 */
package app.agent;

import com.online.common.AppResources;
import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadStrategy;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;

import app.callback.HolderWrapper;

public final class UploadCallback2 extends CommonCallback {

    public final CommentPopupView popup;

    public UploadCallback2(CommentPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void callback(Object obj) {
        UploadStrategy strategy = (UploadStrategy) obj;
        if (strategy == null) {
            String str = WordUtil.getString(AppResources.string.upload_type_error);
            ToastUtil.show(str);
        } else {
            CommentPopupView popup = this.popup;
            // The strategy is stored on the popup before the upload starts; HolderWrapper wraps
            // this callback to receive the result.
            popup.uploadStrategy = strategy;
            strategy.upload(popup.pendingFile, false, new HolderWrapper(this));
        }
    }
}
