/*
 * Holds the state of one upload item: its local source as a content Uri or File, a type code, the
 * remote name and URL after upload, and flags for deletion, success and selection. The Uri
 * constructors choose a default originFile from CommonAppConfig by type. getChooseImageFile copies
 * the content at imageUri into a file under IMAGE_PATH and reuses that file if it is already
 * there. The static setRemoteFileName copies remote names from an earlier list into matching beans
 * of a new list.
 */
package com.online.common.upload;

import android.net.Uri;

import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class UploadBean {

    /**
     * Type codes that the constructors and getUploadBean compare with type.
     */
    public final static int IMG = 1;
    public final static int VIDEO = 2;
    public final static int VOICE = 3;
    public Uri imageUri;//图片uri
    public Uri videoUri;//视频url
    public File originFile;// 原始文件
    public int voiceLength;//语音时长
    public String remoteFileName;
    public String remoteAccessUrl;
    public String fileName;
    public String action;
    public String bindUrl;
    public int type;
    public String typeName;
    public boolean success;
    public Object tag;
    public boolean checked;

    public UploadBean() {
        originFile = new File(CommonAppConfig.VIDEO_PATH);
        type = IMG;
    }

    public UploadBean(Uri videoUri, File originFile) {
        this.videoUri = videoUri;
        this.originFile = originFile;
    }

    /**
     * Here type stays 0, which matches none of IMG, VIDEO or VOICE, so getUploadBean(list, IMG)
     * will not return this bean.
     */
    public UploadBean(File originFile) {
        this.originFile = originFile;
    }

    public UploadBean(File originFile, int type) {
        this.originFile = originFile;
        this.type = type;
    }

    /**
     * For IMG or VIDEO, originFile starts at the matching config path. For VOICE or any other code
     * it stays null, so isEmpty is true until a file or remote name is set.
     */
    public UploadBean(Uri videoUri, int type) {
        if (type == IMG) {
            this.originFile = new File(CommonAppConfig.IMAGE_PATH);
        } else if (type == VIDEO) {
            this.originFile = new File(CommonAppConfig.VIDEO_PATH);
        }
        this.videoUri = videoUri;
        this.type = type;
    }

    /**
     * Works like the two-argument Uri constructor and also stores typeName.
     */
    public UploadBean(Uri videoUri, int type, String typeName) {
        if (type == IMG) {
            this.originFile = new File(CommonAppConfig.IMAGE_PATH);
        } else if (type == VIDEO) {
            this.originFile = new File(CommonAppConfig.VIDEO_PATH);
        }

        this.typeName = typeName;
        this.videoUri = videoUri;
        this.type = type;
    }

    /**
     * Scans in order and returns the first bean whose type matches, or null if none does. A null
     * list throws NullPointerException.
     */
    public static UploadBean getUploadBean(List<UploadBean> list, int type) {
        for (UploadBean bean : list) {
            if (bean.getType() == type) {
                return bean;
            }
        }
        return null;
    }

    public String getBindUrl() {
        return bindUrl;
    }

    /**
     * 获取选择的图片的文件
     */
    public File getChooseImageFile() {
        // Creates the IMAGE_PATH directory if needed so the copy target has a parent.
        File toFile = new File(CommonAppConfig.IMAGE_PATH);
        if (!toFile.exists()) {
            toFile.mkdirs();
        }
        // fileName must be non-null. An existing non-empty file with this name is returned as is,
        // and imageUri is not read.
        toFile = new File(toFile, fileName);
        if (toFile.exists() && toFile.length() > 0) {
            return toFile;
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // Copies in 4 KB chunks and stops when read returns 0 or less. read returns -1 at end of
        // stream.
        byte[] buffer = new byte[1024 * 4];
        int len = 0;
        // Errors are logged and the partial file is removed; the path is still returned.
        try {
            inputStream = CommonAppContext.getInstance().getContentResolver().openInputStream(imageUri);
            fileOutputStream = new FileOutputStream(toFile);
            while (true) {
                if (((len = inputStream.read(buffer)) > 0)) {
                    fileOutputStream.write(buffer, 0, len);
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            toFile.delete();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // After a failed copy the returned File no longer exists, so callers can test its length
        // to tell success from failure.
        return toFile;
    }

    public String getFileName() {
        return fileName;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public File getOriginFile() {
        return originFile;
    }

    public String getRemoteAccessUrl() {
        return remoteAccessUrl;
    }

    public String getRemoteFileName() {
        return remoteFileName;
    }

    public Object getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    /**
     * True only when originFile is non-null and has more than zero bytes. File.length is 0 for a
     * missing file.
     */
    public boolean hasFile() {
        return originFile != null && originFile.length() > 0;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Calls equals on the constant, so a null action gives false.
     */
    public boolean isDelAction() {
        return ACTION_DELETE.equals(action);
    }

    /**
     * setEmpty clears exactly these three fields, so it makes this true. It leaves videoUri,
     * imageUri and fileName unchanged.
     */
    public boolean isEmpty() {
        return originFile == null && remoteFileName == null && remoteAccessUrl == null;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionDel() {
        this.action = ACTION_DELETE;
    }

    public void setBindUrl(String bindUrl) {
        this.bindUrl = bindUrl;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEmpty() {
        originFile = null;
        remoteFileName = null;
        remoteAccessUrl = null;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setOriginFile(File originFile) {
        this.originFile = originFile;
    }

    public void setRemoteAccessUrl(String remoteAccessUrl) {
        this.remoteAccessUrl = remoteAccessUrl;
    }

    public void setRemoteFileName(String remoteFileName) {
        this.remoteFileName = remoteFileName;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public final static String ACTION_DELETE = "del";

    //将已经上传过的文件的名字给到新的同样路径的文件
    public static void setRemoteFileName(List<UploadBean> arr, List<UploadBean> list) {
        // For each bean in arr, copies remoteFileName from the first bean in list with an equal
        // videoUri when both have one, else an equal originFile. Beans without a match keep their own name, and a null
        // or empty list changes nothing.
        if (arr == null || arr.isEmpty()) {
            return;
        }
        for (UploadBean bean : arr) {
            UploadBean sameBean = null;
            if (list != null && !list.isEmpty()) {
                for (UploadBean bean1 : list) {
                    // Example: for an arr bean with videoUri u1 and a list of (u2, "a"), (u1,
                    // "b"), the match is the second entry. If both beans have videoUris that
                    // differ, they do not match, and originFile is not checked.
                    if ((bean1.getVideoUri() != null && bean.getVideoUri() != null) ? bean1.getVideoUri().equals(bean.getVideoUri())
                            : (bean1.getOriginFile() != null && bean.getOriginFile() != null && bean1.getOriginFile().equals(bean.getOriginFile()))) {
                        sameBean = bean1;
                        break;
                    }
                }
            }
            // A matched bean whose remoteFileName is null overwrites the current name with null.
            if (sameBean != null) {
                bean.setRemoteFileName(sameBean.getRemoteFileName());
            }
        }
    }
}
