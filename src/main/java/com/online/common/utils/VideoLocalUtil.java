/*
 * Lets the user pick local photos and videos through the PictureSelector library, builds video
 * thumbnails, and registers recorded videos with MediaStore. Some static entry points build a
 * PictureSelectorBuilder and call start2 directly. Others make a permission request and hand the
 * activity and callback to a callback class that does the rest. createVideoThumb takes the first
 * frame of a video, writes it as a JPEG under CommonAppConfig.VIDEO_PATH and lets Luban compress
 * it before reporting. Instances serve only the background local video query: getLocalVideoList
 * stores the callback and starts a thread on this object, and release marks the instance released,
 * drops the callback and clears the handler's pending messages.
 */
package com.online.common.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.bean.VideoChooseBean;
import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;
import com.tencent.qcloud.tuikit.tuichat.component.album.VideoRecorder;
import com.online.common.utils.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class VideoLocalUtil {

    /**
     * Taken from the application instance at construction, so CommonAppContext.sInstance must
     * already be set before an instance is created.
     */
    public final ContentResolver contentResolver;
    /**
     * Set by getLocalVideoList for the query thread to reach, and nulled by release.
     */
    public CommonCallback callback;
    /**
     * Built over this instance in the constructor; release empties its queue and nulls it, so it
     * is null for the rest of the object's life.
     */
    public ListMessageHandler handler;
    /**
     * Only release sets this, and nothing here sets it back to false.
     */
    public boolean released;

    public VideoLocalUtil() {
        contentResolver = CommonAppContext.sInstance.getContentResolver();
        handler = new ListMessageHandler(this);
    }

    /**
     * Builds the shared selector style: small title without a divider line, white status and
     * bottom bars, black bottom text and custom drawables. It also paints the calling activity's
     * own status bar white and changes its window layout flags, so calling it changes the caller's
     * window even when the returned style is not used.
     */
    public static PictureSelectorStyle getSelectorStyle(AppCompatActivity activity) {
        PictureSelectorStyle mSelectorUIStyle = new PictureSelectorStyle();
        TitleBarStyle mainStyle = mSelectorUIStyle.getTitleBarStyle();
        mainStyle.setTitleTextSize(12);
        mainStyle.setDisplayTitleBarLine(false);
        mSelectorUIStyle.setTitleBarStyle(mainStyle);
        // One white value is reused for the selector status bar, both bottom bars and the
        // activity's status bar.
        int white = activity.getResources().getColor(AppResources.color.white);
        mSelectorUIStyle.getSelectMainStyle().setStatusBarColor(white);
        mSelectorUIStyle.getSelectMainStyle().setDarkStatusBarBlack(false);
        BottomNavBarStyle mBottomBarStyle = mSelectorUIStyle.getBottomBarStyle();
        mBottomBarStyle.setBottomNarBarBackgroundColor(white);
        mBottomBarStyle.setBottomPreviewNarBarBackgroundColor(white);
        mBottomBarStyle.setBottomPreviewNormalTextColor(activity.getResources().getColor(AppResources.color.color_black));
        mBottomBarStyle.setBottomEditorTextColor(activity.getResources().getColor(AppResources.color.color_black));
        mBottomBarStyle.setBottomOriginalDrawableLeft(AppResources.drawable.arrow_left);
        mBottomBarStyle.setBottomSelectNumResources(AppResources.drawable.icon_expand);
        mSelectorUIStyle.setBottomBarStyle(mBottomBarStyle);
        activity.getWindow().setStatusBarColor(white);
        // 布局延伸到状态栏和导航栏下方 (LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN)
        activity.getWindow().getDecorView().setSystemUiVisibility(1792);
        return mSelectorUIStyle;
    }

    /**
     * Collects selector options through chainable setters and applies them only in start2. Until
     * start2 runs the library sees nothing. The defaults allow 9 items, 1 video, the camera
     * button, video preview and the system player.
     */
    public static class PictureSelectorBuilder {

        public final AppCompatActivity activity;
        /**
         * 图片选择器的样式，用于自定义图片选择器的外观和布局
         */
        public PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        /**
         * 图片加载引擎，用于加载和显示图片
         */
        public ImageEngine imageEngine;

        /**
         * 结果回调，用于接收用户选择的图片
         */
        public OnResultCallbackListener<LocalMedia> resultCallback;

        /**
         * 选择模式
         */
        public int chooseMode;

        /**
         * 是否预览视频
         */
        public boolean previewVideo = true;

        /**
         * 是否使用系统的视频播放器
         */
        public boolean useSystemPlayer = true;

        /**
         * 是否包含原始图片的选择
         */
        public boolean originalControl = true;

        /**
         * 是否启用页面策略
         */
        public boolean pageStrategy = true;

        /**
         * 是否显示相机按钮
         */
        public boolean isDisplayCamera = true;

        /**
         * 最大可选图片数量
         */
        public int maxSelectNum = 9;

        /**
         * Unlike setMaxSelectNum, its setter accepts any value; 0 makes start2 skip the call and
         * keep the library's own cap.
         */
        public int maxVideoSelectNum = 1;

        public PictureSelectorBuilder(AppCompatActivity activity, int chooseMode) {
            this.activity = activity;
            this.chooseMode = chooseMode;
        }

        /**
         * 设置是否显示相机按钮
         */
        public PictureSelectorBuilder isDisplayCamera(boolean displayCamera) {
            isDisplayCamera = displayCamera;
            return this;
        }

        /**
         * 设置是否预览视频
         */
        public PictureSelectorBuilder isPreviewVideo(boolean previewVideo) {
            this.previewVideo = previewVideo;
            return this;
        }

        /**
         * 设置是否使用系统的视频播放器
         */
        public PictureSelectorBuilder isUseSystemVideoPlayer(boolean useSystemVideoPlayer) {
            this.useSystemPlayer = useSystemVideoPlayer;
            return this;
        }

        /**
         * 压缩设置，当前不生效
         */
        public PictureSelectorBuilder isCompressed(boolean isCompressed) {
            return this;
        }

        /**
         * 设置是否显示原图按钮
         *
         * @return 图片选择器对象本身
         */
        public PictureSelectorBuilder isOriginalControl(boolean originalControl) {
            this.originalControl = originalControl;
            return this;
        }

        /**
         * 设置是否使用页面策略
         *
         * @param pageStrategy - 是否使用游标策略
         */
        public PictureSelectorBuilder isPageStrategy(boolean pageStrategy) {
            this.pageStrategy = pageStrategy;
            return this;
        }

        /**
         * 设置最大可选图片数量
         *
         * @return 返回当前的 PictureSelectorBuilder 对象
         */
        public PictureSelectorBuilder setMaxSelectNum(int maxSelectNum) {
            // Zero or negative values are ignored, so the default or the last positive value
            // stays; for example setMaxSelectNum(0) keeps 9.
            if (maxSelectNum > 0) {
                this.maxSelectNum = maxSelectNum;
            }
            return this;
        }

        public PictureSelectorBuilder setMaxVideoSelectNum(int maxVideoSelectNum) {
            this.maxVideoSelectNum = maxVideoSelectNum;
            return this;
        }

        /**
         * 设置选择模式。
         *
         * @return The PictureSelectorBuilder instance.
         */
        public PictureSelectorBuilder setChooseMode(int chooseMode) {
            this.chooseMode = chooseMode;
            return this;
        }

        /**
         * 设置图片加载引擎
         *
         * @param imageEngine ImageEngine 对象，用于加载图片
         * @return PictureSelectorBuilder 对象本身，以便链式调用
         */
        public PictureSelectorBuilder setImageEngine(ImageEngine imageEngine) {
            this.imageEngine = imageEngine;
            return this;
        }

        /**
         * 设置图片选择器的样式
         *
         * @param selectorStyle 图片选择器的样式
         */
        public PictureSelectorBuilder setSelectorUIStyle(PictureSelectorStyle selectorStyle) {
            this.selectorStyle = selectorStyle;
            return this;
        }

        /**
         * 设置结果回调
         *
         * @param resultCallback 结果回调函数
         * @return 当前 PictureSelectorBuilder 对象
         */
        public PictureSelectorBuilder forResult(OnResultCallbackListener<LocalMedia> resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        /**
         * 启动图片选择器
         */
        public final void start2() {
            PictureSelector selector = PictureSelector.create(activity);
            // A new model is made on every call, so the same builder can be started again with
            // identical settings.
            final PictureSelectionModel mPicSelectorModel = new PictureSelectionModel(selector, chooseMode);
            mPicSelectorModel.isPreviewVideo(previewVideo);
            mPicSelectorModel.isUseSystemVideoPlayer(useSystemPlayer);
            // Falls back to a Glide engine when setImageEngine was never called or was given null.
            mPicSelectorModel.setImageEngine(null == imageEngine ? GlideEngine.createGlideEngine() : imageEngine);
            // The field starts non-null, so only setSelectorUIStyle(null) leaves the library's
            // default style in place.
            if (selectorStyle != null) {
                mPicSelectorModel.setSelectorUIStyle(selectorStyle);
            }
            mPicSelectorModel.isPageStrategy(pageStrategy);
            mPicSelectorModel.isPreviewFullScreenMode(false);
            mPicSelectorModel.isDisplayCamera(isDisplayCamera);
            // The setter rejects non-positive values, so this is 0 only when the public field is
            // written directly.
            if (maxSelectNum != 0) {
                // In single selection mode the limit is pinned to 1 whatever maxSelectNum says.
                mPicSelectorModel.setMaxSelectNum(maxSelectNum);
            }
            if (maxVideoSelectNum != 0) {
                // The video limit is 0 whenever the choose mode is video (2).
                mPicSelectorModel.setMaxVideoSelectNum(maxVideoSelectNum);
            }
            mPicSelectorModel.setLanguage(-1);
            mPicSelectorModel.isOriginalControl(originalControl);
            mPicSelectorModel.isMaxSelectEnabledMask(true);
            mPicSelectorModel.isFastSlidingSelect(true);
            // Selection results arrive later on resultCallback; this method returns as soon as the
            // library is launched.
            mPicSelectorModel.forResult(resultCallback);
        }
    }

    /**
     * Opens nothing itself: the activity, the limit and the callback go to
     * PictureSelectorPermissionCallback together with the permission request.
     */
    public static void chooseLocalPhoto(final AppCompatActivity activity,
                                        final int maxSelectNum,
                                        final OnResultCallbackListener<LocalMedia> callback) {
        /*
         * Request permission and handle the request result with a callback.
         */
        PermissionHelper.requestPermission(
            6,
            new PictureSelectorPermissionCallback(
                activity,
                maxSelectNum,
                callback
            )
        );
    }

    /**
     * Opens the selector right away without a permission request; isWithVideo only decides whether
     * the camera button shows, and the choose mode is fixed at 0.
     */
    public static void chooseLocalPhotoAndVideo(final AppCompatActivity activity,
                                                final boolean isWithVideo,
                                                final int maxSelectNum,
                                                final OnResultCallbackListener<LocalMedia> callback) {
        new PictureSelectorBuilder(activity, 0)
            .isDisplayCamera(isWithVideo)//是否显示相机图标
            .setMaxSelectNum(maxSelectNum)//设置最大选择数
            .setSelectorUIStyle(getSelectorStyle(activity))//设置UI样式
            .forResult(callback)//结果回调
            .start2();//启动
    }

    /**
     * Video selection on the builder defaults, which allow at most one video, using the shared
     * style; no permission is requested first.
     */
    public static void chooseLocalVideo(final AppCompatActivity activity,
                                        final boolean isDisplayCamera,
                                        final OnResultCallbackListener<LocalMedia> callback) {
        new PictureSelectorBuilder(activity, 2)
            .isDisplayCamera(isDisplayCamera)//是否显示相机图标
            .setSelectorUIStyle(getSelectorStyle(activity))//设置UI样式
            .forResult(callback)//结果回调
            .start2();//启动
    }

    /**
     * Sets the model up by hand with the library's default style and a single item. Because
     * getSelectorStyle is never called, the activity's window is left unchanged. The camera and
     * original-image options are not touched.
     */
    public static void chooseLocalVideo(final AppCompatActivity activity,
                                        final OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector selector = PictureSelector.create(activity);
        PictureSelectionModel selectorModel = new PictureSelectionModel(selector, 2);
        selectorModel.isPreviewVideo(true);
        selectorModel.isUseSystemVideoPlayer(true);
        selectorModel.setImageEngine(GlideEngine.createGlideEngine());
        selectorModel.setSelectorUIStyle(new PictureSelectorStyle());
        selectorModel.isPageStrategy(true);
        selectorModel.setMaxSelectNum(1);
        selectorModel.setMaxVideoSelectNum(1);
        selectorModel.setLanguage(-1);
        selectorModel.forResult(callback);
    }

    /**
     * The PhotoVideoPermissionCallback carries out the rest of the work and receives the type
     * value unchanged.
     */
    public static void chooseLocalPhotoAndVideoWithThumb(
        final AppCompatActivity activity,
        final boolean isWithVideo,
        final int type,
        final CommonCallback<List<UploadBean>> callback
    ) {
        PermissionHelper.requestPermission(
            6,
            new PhotoVideoPermissionCallback(
                activity,
                isWithVideo,
                type,
                callback
            )
        );
    }

    /**
     * The VideoPermissionCallback receives the isWithThumb flag and the caller's callback together
     * with the permission request.
     */
    public static void chooseLocalVideoWithThumb(
        final AppCompatActivity activity,
        final boolean isWithThumb,
        final CommonCallback<List<UploadBean>> callback
    ) {
        PermissionHelper.requestPermission(
            6,
            new VideoPermissionCallback(
                activity,
                isWithThumb,
                callback
            )
        );
    }

    /**
     * * Take a photo and call a callback, passing the uploadBean object.
     *
     * @param activity The activity object.
     * @param callback The callback executed when the image is taken.
     */
    public static void openCamera(
        final AppCompatActivity activity,
        final CommonCallback<UploadBean> callback
    ) {
        // The photo result is handled by TakePhotoCallback, which holds both the activity and the
        // caller's callback.
        VideoRecorder.openCamera(activity, new TakePhotoCallback(activity, callback));
    }

    /**
     * Record a video and save it by calling the openVideoRecorder function from a VideoRecorder object.
     *
     * @param activity The activity that is recording the video.
     * @param callback The callback that will be called when the video is recorded.
     */
    public static void openVideoRecorderWithThumb(
        final AppCompatActivity activity,
        final CommonCallback<List<UploadBean>> callback
    ) {
        // The recorded video is handled by VideoRecordCallback, which holds the activity and the
        // list callback.
        VideoRecorder.openVideoRecorder(activity, new VideoRecordCallback(activity, callback));
    }

    /**
     * * Save a thumbnail of the video, compress it with Luban and pass the video and the thumbnail to the callback.
     *
     * @param context  Context object to access app resources and resolve URI.
     * @param fileUri  Uri of the video file.
     * @param callback CommonCallback object that receives the upload list.
     */
    public static void createVideoThumb(
        final Context context,
        final Uri fileUri,
        final CommonCallback<List<UploadBean>> callback
    ) {
        // The video entry goes in first, so it sits at index 0 even when no thumbnail can be made.
        // It uses the same type code that getUploadBean gives video MIME types.
        List<UploadBean> list = new ArrayList<>();
        try {
            /*
             * Initialize the array list to pass upload bean to clients.
             */
            list.add(new UploadBean(fileUri, 2));
            /*
             * Get the bitmap of a video thumbnail
             * and save it to a local file with a name based on the current time.
             */
            Bitmap videoThumbnail = getVideoThumbnail(context, fileUri);
            // When no frame can be read, the video-only list is delivered before the toast and
            // nothing is written.
            if (null == videoThumbnail) {
                callback.callback(list);
                ToastUtil.show(AppResources.string.video_cover_img_failed);
                return;
            }
            String thumbnailDir = getVideoThumbnailDir();
            // The file name is built from the current milliseconds, giving thumbnails_<millis>.jpg
            // inside the VIDEO_PATH directory.
            String baseName = new StringBuilder()
                .append("thumbnails_")
                .append(
                    System.currentTimeMillis()
                )
                .append(".jpg").toString();
            String fileName = thumbnailDir + baseName;
            File file = new File(fileName);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                // Written at JPEG quality 100; Luban shrinks the file afterwards.
                videoThumbnail.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    fileOutputStream
                );
                fileOutputStream.flush();
                // The stream is closed here and again in finally; closing an already closed
                // FileOutputStream has no effect.
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A null file marks the write as failed for the check after the bitmap is
                // recycled.
                file = null;
            } finally {
                if (null != fileOutputStream) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The bitmap is recycled on both the success path and the failure path, so nothing may
            // use it after this line.
            videoThumbnail.recycle();
            // A failed write still reports the video-only list, after the toast.
            if (null == file) {
                ToastUtil.show(AppResources.string.video_cover_img_failed);
                callback.callback(list);
                return;
            }

            // Luban's target is the same directory the raw thumbnail was written to, because
            // getVideoThumbnailDir also uses VIDEO_PATH.
            String lubanPath = CommonAppConfig.VIDEO_PATH;
            File lubanFile = new File(lubanPath);
            if (!lubanFile.exists()) {
                lubanFile.mkdirs();
            }
            // Compression runs asynchronously; the finished list goes to the caller through
            // CompressResultListener, which gets the raw file, the target directory, the list and
            // the callback. ignoreBy(8) makes Luban skip files of 8 KB or less.
            Luban.with(context)
                .load(file)
                .setFocusAlpha(false)
                .ignoreBy(8)
                .setTargetDir(lubanPath)
                .setRenameListener(
                    new ThumbnailRenameListener()
                ).setCompressListener(
                    new CompressResultListener(
                        file, lubanFile, list, callback
                    )
                ).launch();
        } catch (Throwable e) {
            // Any throwable, checked ones included, is rethrown unchanged instead of wrapped, so
            // callers see the original type.
            throw sneakyThrow(e);
        }
    }

    /**
     * Loads a scaled frame of the video with Glide and hands it to a thumbnail target.
     *
     * @param context   A context object used by Glide.
     * @param videoUri  Uri of the video.
     * @param callback  A callback function to run when the thumbnail creation completes.
     */
    public static void createVideoThumbByUri(
        final Context context,
        final Uri videoUri,
        final CommonCallback<UploadBean> callback
    ) {
        // The bitmap is loaded at 60% of the target size, e.g. a 1000x800 target gives 600x480.
        // The result arrives later in ThumbnailSaveTarget.
        Glide.with(context).asBitmap().sizeMultiplier(0.6F).load(videoUri).into(new ThumbnailSaveTarget(callback));
    }

    /**
     * * Discover all videos and send results via callback.
     *
     * @param callback the callback for the function to call.
     */
    public void getLocalVideoList(CommonCallback<List<VideoChooseBean>> callback) {
        // A null callback returns before any thread starts and leaves the stored callback as it
        // was.
        if (callback == null) {
            return;
        }
        // The query thread is handed this instance rather than the callback, so a second call
        // replaces the callback the first query would see.
        this.callback = callback;
        // 视频查询线程
        new Thread(new VideoQueryRunnable(this)).start();
    }

    /**
     * Release resources, set callback object to null, and clear the handler.
     */
    public void release() {
        // release can be called more than once; the null check keeps a second call from failing on
        // the already-cleared handler.
        released = true;
        callback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    // 返回缩略图存放的目录
    public static String getVideoThumbnailDir() {
        // Creates the directory on first use. The returned path always ends in a separator, so a
        // bare file name can be appended directly.
        File file = new File(CommonAppConfig.VIDEO_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    // 获取视频缩略图
    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any failure in setting the source or reading the frame is logged, and the method
            // then returns null.
            retriever.setDataSource(videoPath);
            // 第一帧
            return retriever.getFrameAtTime(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs on every path, including after a successful return; an IOException
                // from it is rethrown unchecked.
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    // 获取视频缩略图
    public static Bitmap getVideoThumbnailByUri(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Same steps as the path version, but the source is a Uri resolved through the
            // context.
            retriever.setDataSource(context, uri);
            // 第一帧
            return retriever.getFrameAtTime(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    // 获取视频缩略图，指定帧
    public static Bitmap getVideoThumbnail(final Context context, final Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // OPTION_CLOSEST asks for the frame at time 0 itself, not necessarily a key frame;
            // createVideoThumb uses this overload.
            retriever.setDataSource(context, uri);
            // 第一帧
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    // 获取NavigationBar的高度
    public static int getNavigationBarHeight(View view) {
        // This is null when the view is not attached yet; the method then returns 0.
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(view);
        if (null != rootWindowInsets) {
            // Reads the bottom inset of the system bars type, which takes in the navigation bar
            // when it sits at the bottom.
            return rootWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        } else {
            return 0;
        }
    }

    public static UploadBean getUploadBean(Uri uri) {
        String videoName = com.tencent.qcloud.tuikit.timcommon.util.FileUtil.getFileName(CommonAppContext.getInstance(), uri);
        // The extension comes from the file name resolved for the Uri through the application
        // instance.
        String suffix = com.tencent.qcloud.tuikit.timcommon.util.FileUtil.getFileExtensionFromUrl(videoName);

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        // An unknown extension gives no MIME type, so the Uri is reported as unusable with null.
        if (TextUtils.isEmpty(mimeType)) {
            // 无法确定文件类型
            return null;
        }
        // Any MIME type that contains video maps to type 2 with no suffix. Image types map to type
        // 1 with the subtype as suffix; for example image/png gives png. Others, such as audio,
        // return null.
        if (mimeType.contains("video")) {
            return new UploadBean(uri, 2);
        } else if (mimeType.contains("image")) {
            String imageSuffix = mimeType.replace("image/", "");
            return new UploadBean(uri, 1, imageSuffix);
        }
        return null;
    }

    /**
     * Finds the MediaStore row whose DATA column equals the path and returns its content Uri. With
     * no match it falls back to a file Uri if the file exists, and otherwise returns null. Only
     * the first matching row is used.
     */
    public static Uri getVideoUri(final Context context, final String videoPath) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = contentResolver.query(videoUri, null, MediaStore.Video.Media.DATA + "=?", new String[]{videoPath}, null);
        // A null cursor is treated like an empty result, so it goes down the fallback branch.
        if (null != cursor && cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            cursor.close();
            return ContentUris.withAppendedId(videoUri, id);
        } else {
            if (null != cursor) {
                cursor.close();
            }
            File videoFile = new File(videoPath);
            if (videoFile.exists()) {
                return Uri.fromFile(videoFile);
            } else {
                return null;
            }
        }
    }

    /**
     * Adds a MediaStore video row for a file path so that media queries can find it, and any
     * failure is only logged. The MIME type is always video/mp4, whatever the file holds.
     */
    public static void saveVideoInfo(Context context, String filePath, long duration) {
        try {
            File file = new File(filePath);
            String name = file.getName();
            long currentTime = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.TITLE, name);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            // DATE_MODIFIED and DATE_ADDED are in seconds while DATE_TAKEN stays in milliseconds;
            // for example 123456789 ms is stored as 123456.
            values.put(MediaStore.Video.Media.DATE_MODIFIED, currentTime / 1000);
            values.put(MediaStore.Video.Media.DATE_ADDED, currentTime / 1000);
            values.put(MediaStore.Video.Media.DATA, filePath);
            // length() is 0 when the file does not exist, and the row is inserted anyway.
            values.put(MediaStore.Video.Media.SIZE, file.length());
            values.put(MediaStore.Video.Media.DATE_TAKEN, currentTime);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DURATION, duration);
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rethrows the given throwable without wrapping or declaring it.
     *
     * @param t    The throwable to rethrow.
     * @param <T>  The inferred throwable type.
     * @return     Never returns; declared so callers can write {@code throw sneakyThrow(t)}.
     * @throws T   Always.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        // The cast is unchecked and erased, so t is thrown as is; at the call site T is inferred
        // as an unchecked type, so no throws clause is needed.
        throw (T) t;
    }
}
