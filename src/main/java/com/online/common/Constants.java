/*
 * Holds shared keys, type codes and limits. The String constants are keys for bundles, saved data
 * and JSON, and must match exactly wherever they are read. The int constants are codes that are
 * compared by value. CHAT_WAIT_TIME is 60 * 1000 = 60000 and is compared in AppLifecycleCallback
 * against a difference of elapsedRealtime values, so it is in milliseconds.
 */
package com.online.common;

public class Constants {

    public static final String ZERO = "0";
    public static final String INFO = "info";
    public static final String URL = "url";
    public static final String SHARE_PREFIX = "shareagent://";
    public static final String COPY_PREFIX = "copy://";
    public static final String ALI_PAY = "alipay://";
    public static final String ALI_PAYS = "alipays://";
    public static final String MAIN_TYPE = "MainType";
    public static final String SHORT_ACCOUNT = "short_account";
    public static final String VIDEO_PATH = "videoPath";
    public static final String VIDEO_FACE_OPEN = "videoOpenFace";
    public static final String VIDEO_DURATION = "videoDuration";
    public static final String VIDEO_VOICE_HEIGHT = "videoVoiceHeight";
    public static final String VIDEO_FACE_HEIGHT = "videoFaceHeight";
    public static final String VOTES = "votes";
    public static final String FIRST_LOGIN = "firstLogin";
    public static final String SHOW_RECOMMEND = "showRecommend";
    public static final String PAYLOAD = "payload";
    public static final String PAYLOAD_CHILD = "payload_child";
    public static final String PAYLOAD_HEADER = "payload_header";
    public static final String IS_DYNAMIC = "isDynamic";
    public static final String CERTIFICATION = "certification";
    public static final String ADMIN = "admin";
    public static final String NOT_LOGIN_UID = "-9999";
    /**
     * This is the JSON key that AppLifecycleCallback reads from saved call data to work out how
     * old a pending call is.
     */
    public static final String CALL_TIME = "callTime";
    public static final String CHAT_PARAM_ANC = "chatParamAnc";
    public static final String CHAT_PARAM_AUD = "chatParamAud";
    public static final String VIDEO_COMMENT_BEAN = "videoCommnetBean";
    public static final String TIP = "tip";


    public static final String LOGIN_TYPE_KEY = "type";
    public static final String LOGIN_INPUT_KEY = "login_input";
    public static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * These eleven codes, 0 to 10, name combinations of text, image, video and voice content, and
     * each value is unique within the group.
     */
    public static final int TEXT = 0;
    public static final int TEXT_IMG = 1;
    public static final int TEXT_VIDEO = 2;
    public static final int TEXT_VOICE = 3;
    public static final int TEXT_IMG_VOICE = 4;
    public static final int IMG = 5;
    public static final int VOICE = 6;
    public static final int VIDEO = 7;
    public static final int TEXT_VIDEO_VOICE = 8;
    public static final int VIDEO_VOICE = 9;
    public static final int IMG_VOICE = 10;

    /**
     * SEX_AUTH and HEAD share the value -1, so a check by value alone cannot tell them apart.
     */
    public static final int SEX_AUTH = -1;
    public static final int HEAD = -1;


    //动态类型
    public static final int DYNAMIC_TYPE_TEXT = 0;
    /**
     * The dynamic type codes 0 to 3 match the values of TEXT, TEXT_IMG, TEXT_VIDEO and TEXT_VOICE,
     * with -1 for an undefined type.
     */
    public static final int DYNAMIC_TYPE_IMG = 1;
    public static final int DYNAMIC_TYPE_VIDEO = 2;
    public static final int DYNAMIC_TYPE_VOICE = 3;
    public static final int DYNAMIC_TYPE_UNDEFINED = -1;
    /**
     * VIDEO_SAVE_PUB shares the value 3 with DYNAMIC_TYPE_VOICE, so the two must not be mixed in
     * one comparison.
     */
    public static final int VIDEO_SAVE_PUB = 3;
    public static final String DYNAMIC_POSITION = "dynamic_position";
    public static final String DYNAMIC_UID = "dynamicUid";

    public static final String DYNAMIC_IMG_LIST = "img_list";
    public static final String DYNAMIC_IMG_CUR_POS = "img_pos";
    /**
     * This is the upper limit on images in a single dynamic.
     */
    public static final int DYNAMIC_IMG_MAX_NUM = 9;

    public static final String DYNAMIC_FROM_USER_CENTER = "from_user_center";


    //上传类型 七牛 亚马逊
    public static final String UPLOAD_TYPE_QINIU = "qiniu";
    /**
     * Unlike the qiniu value, this one is a domain fragment rather than a short name.
     */
    public static final String UPLOAD_TYPE_AWS = "amazonaws.com";
    public static final String UPLOAD_TYPE_PREFIX_QINIU = "qiniu_";
    public static final String UPLOAD_TYPE_PREFIX_AWS = "aws_";


    public static final int DYNAMIC_VOICE_MIN_TIME = 1; //动态语音最小录制时间

    public static final String ACTION_DELETE = "delete";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_UPDATE = "update";

    //区分评论弹窗 是文字评论 语音评论
    public static final String INPUT_TYPE = "input_type";
    /**
     * These values separate the two comment input modes, and the two strings below are keys rather
     * than codes.
     */
    public static final int COMMENT_INPUT_TYPE_TEXT = 0;
    public static final int COMMENT_INPUT_TYPE_VOICE = 1;
    public static final String INPUT_TYPE_VOICE = "input_type_voice";
    public static final String INPUT_TYPE_FACE = "input_type_face";

    public static final String TO_UID = "toUid";
    public static final String USER_BEAN = "userBean";
    public static final String SOURCE = "source";

    public static final String MSG_ACTION_FORWARD_USER_HOME = "13";
    public static final String MSG_ACTION_GET_RED_ENVELOPE = "17";

    //提现相关
    public static final String ALIPAY_ACCOUNT = "alipay_account";
    public static final String BANK_CARD = "bank_card";
    public static final String BANK_CARD_LIST = "bank_card_list";

    //语音录制相关
    public static final int MAX_RECORD_TIME = 30;
    public static final int EDIT_VOICE_MIN_TIME = 5;

    /**
     * The recording states run from 0 to 3, while VOICE_PLAYING and VOICE_RECORD below reuse the
     * values 1 and 2 in a separate set.
     */
    public static final int STATUS_NOT_STARTED = 0;
    public static final int STATUS_RECORDING = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_PLAYING = 3;
    public static final int VOICE_PLAYING = 1;

    public static final int VOICE_RECORD = 2;
    public static final int VOICE_MAX_RECORD_TIME = 15;

    public static final String DYNAMIC_BEAN = "dynamic_bean";


    //文字通话 限定60秒内必须接听
    public static final long CHAT_WAIT_TIME = 60 * 1000;
}
