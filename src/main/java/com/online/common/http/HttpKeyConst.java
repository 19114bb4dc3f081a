/*
 * Collects the parameter names sent with HTTP requests as string constants, plus a few integer
 * codes used as values for some of those parameters. Every field is a static final compile-time
 * constant, so callers compile the literal into their own classes. A changed value here only takes
 * effect in classes that are recompiled. Several keys look alike but differ in underscores or
 * prefixes, so the exact string must match what each request expects.
 */
package com.online.common.http;

/**
 * 请求参数名
 */
public class HttpKeyConst {
    public static final String DYNAMIC_ID = "dynamicid";
    /**
     * The page number is sent under the one-letter key p, not page.
     */
    public static final String PAGE = "p";
    public static final String PHOTO = "photo";
    public static final String PHOTO_ALBUM = "photo_album";
    public static final String THUMB = "thumb";
    public static final String VIDEO_THUMB = "video_thumb";
    public static final String VIDEO_THUMB_URL = "video_thumb_url";
    public static final String VIDEO_URL = "video_url";
    public static final String SOURCE = "source";
    public static final String GIFT_ID = "gift_id";
    public static final String AT_INFO = "at_info";
    public static final String CONTENT = "content";
    public static final String VALID_DATE = "valid_date";
    public static final String ACCOUNT_BANK = "account_bank";
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String ACCOUNT = "account";
    public static final String EMAIL = "email";
    public static final String CODE = "code";
    public static final String USER_LOGIN = "user_login";
    /**
     * USER_EMAIL sends user_email while EMAIL above sends email, and USER_LOGIN sends user_login;
     * each is a separate parameter name.
     */
    public static final String USER_EMAIL = "user_email";
    public static final String APP_TYPE = "app_type";
    public static final String ACTIVITY_NAME = "activity_name";
    public static final String TARGET_UID = "target_uid";
    public static final String TITLE = "title";
    public static final String CHANNEL_CODE = "channel_code";

    public static final String OAID = "oaid";

    public static final String BIRTHDAY = "birthday";
    public static final String IDS = "ids";
    public static final String MBTI = "mbti";
    public static final String LABEL_IDS = "label_ids";
    public static final String LANGUAGE = "language";
    public static final String EDUCATION = "education";
    public static final String ALIPAY_ACCOUNT = "alipay_account";
    public static final String AMOUNT = "amount";
    public static final String ORDER_NO = "order_no";
    public static final String KEY = "key";
    public static final String IMAGE = "image";
    public static final String PASSWORD = "password";
    public static final String REMARK = "remark";
    public static final String UPLOAD_BEAN_LIST = "upload_bean_list";
    /**
     * The comment and parent ids are written without an underscore, like dynamicid at the top,
     * unlike most other keys here.
     */
    public static final String COMMENT_ID = "commentid";
    public static final String PARENT_ID = "parentid";
    public static final String RECEIVER_UID = "receiver_uid";
    public static final String SEND_SUCCESS = "send_success";
    public static final String CHANGE_ID = "change_id";
    public static final String FRONT_CROP = "front_crop";
    public static final String BACK_CROP = "back_crop";
    public static final String INTRODUCTION_VIDEO = "introduction_video";
    public static final String INTRODUCTION_VIDEO_THUMB = "introduction_video_thumb";
    public static final String LENGTH = "length";
    public static final String AUDIO = "audio";
    public static final String SHOW_ID = "showid";
    public static final String TYPE = "type";
    public static final String ANSWER = "answer";
    public static final String INPUT = "input";
    public static final String VOICE = "voice";
    public static final String VIDEO = "video";
    public static final String MSG_TYPE = "msg_type";
    public static final String MSG_ID = "msg_id";
    public static final String MSG_CONTENT = "msg_content";
    public static final String AUDIO_LENGTH = "audio_length";
    public static final String IS_SYNC_DYNAMIC = "is_sync_dynamic";
    /**
     * The live uid is sent as liveuid with no underscore, while the room id just below uses
     * room_id.
     */
    public static final String LIVE_UID = "liveuid";
    public static final String ROOM_ID = "room_id";
    public static final String NAME = "name";
    public static final String ACCOUNT_ID = "account_id";
    public static final String ID_CARD = "id_card";
    /**
     * The constant name carries a USER prefix, but the key actually sent is request_time.
     */
    public static final String USER_REQUEST_TIME = "request_time";
    public static final String END_DATE = "end_date";
    public static final String START_DATE = "start_date";
    public static final String UID = "uid";
    public static final String SIGN = "sign";
    public static final String TOKEN = "token";
    public static final String ID = "id";
    /**
     * The blacklist and follow flags use the short keys isblack and isattent; USER_IS_ATTENTION
     * further down sends is_attention, so these are two different keys.
     */
    public static final String IS_BLACK = "isblack";
    public static final String IS_ATTENTION = "isattent";
    public static final String HANG_TYPE = "hangtype";
    /**
     * Integer values for the hangtype key: 0 means waiting and 2 means on call; no constant for 1
     * is defined here.
     */
    public static final int HANG_TYPE_WAITING = 0;
    public static final int HANG_TYPE_ON_CALL = 2;
    public static final String CURRENT_STATUS = "current_status";
    public static final String AVATAR = "avatar";
    public static final String NUMS = "nums";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String WEIGHT = "weight";
    public static final String HEIGHT = "height";
    /**
     * Chat type codes: video is 1 and audio is 2, so the numbers do not follow the order in which
     * the constants are declared.
     */
    public static final int CHAT_TYPE_AUDIO = 2;
    public static final int CHAT_TYPE_VIDEO = 1;
    public static final String TOTAL_PROFIT = "total_profit";
    public static final String INVITE_CODE = "invite_code";
    public static final String USER_IS_ATTENTION = "is_attention";
    public static final String SIGNATURE = "signature";
    public static final String HREF = "href";
    public static final String SEX = "sex";
    public static final String MONTH_INCOME = "month_income";
    public static final String VERSION = "version";
    public static final String TIME = "time";
    public static final String IS_MANUAL_TRIGGERED = "is_manual_triggered";
    public static final String JOB_TITLE = "job_title";
    public static final String JOB_TYPE = "job_type";
    public static final String BACK_WALL = "back_wall";
    public static final String INTRODUCTION = "introduction";
    public static final String VISIBLE_TYPE = "visible_type";
    /**
     * TO_UID sends touid and TO_UID2 sends to_uid; they are different keys, not aliases of one
     * another.
     */
    public static final String TO_UID = "touid";
    public static final String TO_UID2 = "to_uid";
    public static final String MOBILE = "mobile";
    public static final String OWNER_UID = "owner_uid";
    public static final String AUTHORITY = "authority";
    public static final String MIN_AGE = "min_age";
    public static final String MAX_AGE = "max_age";
    /**
     * This constant has the same value as SIGNATURE, so both constants name one and the same
     * parameter.
     */
    public static final String SELF_INTRODUCTION = "signature";
    public static final String TIMESTAMP = "timestamp";


}
