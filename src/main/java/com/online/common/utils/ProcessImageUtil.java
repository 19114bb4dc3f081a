/*
 * Gets pictures and videos for a FragmentActivity through ProcessResultUtil's permission and
 * activity-result helpers. getImageByAlumb stores whether cropping is wanted, then requests
 * storage permission with a ProcessImageCropCallback. The album, camera, video album and recording
 * methods each start a system screen and hand its result to a callback that holds this object.
 * photoFile, croppedFile and videoFile are set just before their screen launches and stay on this
 * object, so one instance serves one request at a time.
 */
package com.online.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.online.common.CommonAppConfig;
import com.online.common.interfaces.ImageResultCallback;
import com.online.common.interfaces.VideoResultCallback;

import java.io.File;

/**
 * Gets a picture (album or camera, optionally cropped square) or a video (album or recording) for
 * a screen; results go to the image or video callback.
 */
public class ProcessImageUtil extends ProcessResultUtil {

    private static final String FILE_PROVIDER = "com.online.xtbapp.fileprovider";
    /**
     * Permissions requested before album and camera actions; the camera set also includes storage
     * write.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public final Context context;
    public ImageResultCallback imageCallback;
    public VideoResultCallback videoCallback;
    /**
     * Set by getImageByAlumb and kept on the object after that call returns.
     */
    public boolean cropEnabled;
    /**
     * Target of the latest camera shot, replaced on each compressImage call.
     */
    public File photoFile;
    public File croppedFile;
    /**
     * Target of the latest recording, replaced on each record call.
     */
    public File videoFile;

    public ProcessImageUtil(FragmentActivity activity) {
        super(activity);
        context = activity;
    }

    public void setImageResultCallback(ImageResultCallback callback) {
        imageCallback = callback;
    }

    public void setVideosultCallback(VideoResultCallback callback) {
        videoCallback = callback;
    }

    /**
     * Picks a picture from the album, cropped afterwards when crop is set.
     */
    public void getImageByAlumb(boolean crop) {
        cropEnabled = crop;
        // Nothing more happens here; the next step runs in ProcessImageCropCallback once the
        // permission result arrives.
        requestPermissions(STORAGE, new ProcessImageCropCallback(this));
    }

    /**
     * Opens the album for a picture (after the storage permission).
     */
    public void cropImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, new AlbumResultCallback2(this));
    }

    /**
     * Takes a picture with the camera into photoFile (after the camera permission).
     */
    public void compressImage() {
        if (imageCallback != null) {
            // beforeCamera runs before the file is created and before the camera opens.
            imageCallback.beforeCamera();
        }
        photoFile = MediaUtil.createImageFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera saves into photoFile itself, through the FileProvider URI,
        // so the result does not need to carry the picture.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, FILE_PROVIDER, photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, new CameraResultCallback2(this));
    }

    /**
     * Opens the album for a video (after the storage permission).
     */
    public void rotateImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, new VideoAlbumResultCallback(this));
    }

    /**
     * Records a video with the camera into videoFile (after the camera permission).
     */
    public void record() {
        File dir = new File(CommonAppConfig.VIDEO_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current time, like picture files, inside the video folder created above.
        videoFile = new File(dir, DateFormatUtil.getCurTimeString() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, FILE_PROVIDER, videoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, new VideoCameraResultCallback(this));
    }

    /**
     * Crops uri square into croppedFile; the callback gets croppedFile.
     */
    public void crop(Uri uri) {
        // Each crop gets a new file, so an earlier crop result is not overwritten.
        croppedFile = MediaUtil.createImageFile();
        startActivityForResult(MediaUtil.cropIntent(context, uri, croppedFile), new CropResultCallback(this));
    }

    public void cropUri(Uri uri) {
        crop(uri);
    }

    public void cropImage(File file) {
        // A plain File must be turned into a content URI before another app may read it.
        crop(FileProvider.getUriForFile(context, FILE_PROVIDER, file));
    }
}
