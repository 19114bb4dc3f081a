/*
 * Names for common requests. Most of these strings serve as request tags, and the two path helpers
 * prefix a method name with its service, giving "Upload.getCosInfo" and "User.GetProfessionList".
 */
package com.online.common.http;

public class CommonHttpConsts {

    /**
     * The same value 0 that isSuccess compares against.
     */
    public static final int SUCCESS_CODE = 0;
    public static final String GET_CONFIG = "getConfig";
    public static final String CHECK_CONVERSATION = "checkConversation";
    public static final String GET_COS_INFO = "getCosInfo";
    public static final String GET_PROFESSION_LIST = "GetProfessionList";
    public static final String LANGUAGE = "language";//上传语言
    public static final String DOWNLOAD_GIF = "downloadGif";//下载gif动画
    public static final String DOWNLOAD_TX_IM_IMG = "downTxImImage";//下载图片
    public static final String DOWNLOAD_TX_IM_VOICE = "downTxImVoice";//下载录音

    public static final String getCosInfoPath() {
        return String.format("Upload.%s", GET_COS_INFO);
    }

    public static final String getProfessionListPath() {
        return String.format("User.%s", GET_PROFESSION_LIST);
    }
}
