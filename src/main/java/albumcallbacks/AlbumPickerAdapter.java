package albumcallbacks;

import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.qcloud.tuikit.tuichat.interfaces.AlbumPickerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands what the media picker returns to the chat's album listener (kind 20): the picked items as
 * Uris (content Uris as they are, file paths as file Uris), or that the user backed out.
 */
public final class AlbumPickerAdapter implements OnResultCallbackListener<LocalMedia> {
    public final int kind;
    public final AlbumPickerListener listener;

    public AlbumPickerAdapter(int kind, AlbumPickerListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        List<Uri> uris = new ArrayList<>();
        for (LocalMedia media : result) {
            String path = media.getPath();
            uris.add(path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        }
        // An empty pick still reaches onFinished, with an empty list.
        listener.onFinished(uris);
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }
}
