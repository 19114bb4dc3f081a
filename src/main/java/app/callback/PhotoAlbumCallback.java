/*
 * Connects PhotoAlbumActivity's back-wall list to file picking, preview and upload results. The
 * add action opens a picker limited to the free slots out of 9. Tapping an entry plays it or
 * previews it. When uploads finish, the server file names are copied onto the matching entries,
 * and the whole list is saved through AppApi with a ProfileSaveCallback.
 */
package app.callback;

import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.online.common.upload.UploadBean;
import com.online.common.upload.UploadCallback;
import com.online.common.utils.VideoLocalUtil;
import com.online.main.activity.PhotoAlbumActivity;
import com.online.main.adapter.OnActionListener;
import com.online.main.adapter.OnBackWallSelectListener;
import com.online.main.adapter.OnStringSelectListener;
import com.online.main.bean.BackWallItem;
import app.api.AppApi;

import java.util.List;
import java.util.stream.Collectors;

/**
 * PhotoAlbumActivity 的回调：添加文件、列表选择与上传完成
 */
public final class PhotoAlbumCallback
        implements UploadCallback, OnActionListener, OnStringSelectListener, OnBackWallSelectListener {
    public final PhotoAlbumActivity activity;

    public PhotoAlbumCallback(final PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    // OnActionListener
    @Override
    public void onAction() {
        // The back wall holds at most 9 entries. At 9 or more, only a toast is shown.
        if (activity.backWall.getData().size() >= 9) {
            Toast.makeText(activity, "最多只能添加9个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picker may return at most the number of free slots, e.g. 6 entries leave room for 3.
        // The max with 0 keeps the limit from going negative.
        VideoLocalUtil.chooseLocalPhotoAndVideoWithThumb(
                activity,
                true,
                Math.max(0, 9 - activity.backWall.getData().size()),
                new MultiCallback(2, activity));
    }

    @Override
    public void onBackWallSelected(final BackWallItem item) {
        PhotoAlbumActivity.playVideo(activity, item);
    }

    @Override
    public void onStringSelected(final String s) {
        PhotoAlbumActivity.previewPhoto(activity, s);
    }

    // UploadCallback
    @Override
    public void onFinish(final List beans, boolean success) {
        var i = PhotoAlbumActivity.DEFAULT_VALUE;
        // The loading dialog is closed for both outcomes.
        activity.dismissLoadingDialog();
        if (success) {
            // An upload without a video URI is treated as a cover. It fills the short cover name
            // of a covered entry whose URL equals the upload's bind URL. Any other upload fills
            // the short name of the entry whose URL equals its video URI.
            for (var item : (List<UploadBean>) beans) {
                for (BackWallItem data : activity.backWall.getData()) {
                    if (item.getVideoUri() == null) {
                        if (data.getCoverUrl() != null && data.getUrl().equals(item.getBindUrl())) {
                            data.setShortCoverUrl(item.getRemoteFileName());
                        }
                        continue;
                    }
                    if (data.getUrl().equals(item.getVideoUri().toString())) {
                        data.setShortUrl(item.getRemoteFileName());
                    }
                }
            }
        }

        // The save runs even when the upload failed, using whatever short names the entries
        // already hold.
        final var map = new HttpParams();
        // Each entry is turned into text by BackWallMapper mode 0, and the results are joined with
        // ";", e.g. "a.jpg;c.jpg,v.mp4".
        map.put("back_wall",
                (String) activity.backWall.getData().stream().map(new BackWallMapper(0))
                        .collect(Collectors.joining(";")));
        AppApi.upUserInfo(map, new ProfileSaveCallback(activity));
        // The pending uploads are cleared once the save request has been sent.
        activity.selectedPaths.clear();
    }
}
