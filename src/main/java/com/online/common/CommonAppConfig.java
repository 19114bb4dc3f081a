/*
 * Holds process-wide app configuration and session state in one lazily created singleton. Storage
 * paths, request headers and manifest meta-data are resolved once, when the class is first loaded.
 * Most getters are read-through caches: they return the in-memory field and, when it is null,
 * empty or zero, fill it from SpUtil storage. Setters that skip storage, such as setConfig and
 * setUserBean, therefore only last for the process. Server page URLs are built by prefixing HOST
 * to paths taken from ConfigBean. Upload credentials are refreshed through CommonHttpUtil and
 * announced over EventBus.
 */
package com.online.common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.online.common.bean.ConfigBean;
import com.online.common.bean.LevelBean;
import com.online.common.bean.UserBean;
import com.online.common.event.UploadInfoEvent;
import com.online.common.http.CommonHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.upload.UploadInfoBean;
import com.online.common.utils.DebugLog;
import com.online.common.utils.OaIdUtil;
import com.online.common.utils.SpUtil;
import com.online.common.utils.VersionUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oaid.OaIdDefault;

import org.greenrobot.eventbus.EventBus;

public class CommonAppConfig {

    /**
     * Singleton slot filled by getInstance; it is public, so code reading it directly sees null
     * before the first getInstance call.
     */
    public static CommonAppConfig instance;
    public static final String KEY_SUMMONING_SHEET_BEAN = "summoning_sheet_bean";
    public static final String PACKAGE_NAME = "com.online.xtbapp";
    /**
     * Public DCIM directory; only IMAGE_DOWNLOAD_PATH is built under it, while the other media
     * folders sit under EXTERNAL_PATH.
     */
    public static final String DOWNLOAD_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static final String EXTERNAL_PATH;
    public static final String MUSIC_PATH;//音乐文件夹
    public static final String IMAGE_PATH;//图片文件夹
    public static final String VIDEO_PATH;//视频文件夹
    public static final String IMAGE_DOWNLOAD_PATH;//图片下载文件夹
    public static final String INNER_PATH;
    public static final String GIF_PATH;//Gif文件夹
    public static final String VIDEO_RECORD_PATH;//视频录制文件夹
    /**
     * Default request headers; the static block adds a referer holding the SERVER_HOST meta-data
     * value.
     */
    public static final Map<String, String> HEADER = new HashMap<>();
    public static final String APP_VERSION = VersionUtil.getVersion();
    public static final String SYSTEM_MODEL = Build.MODEL;
    public static final String SYSTEM_RELEASE = Build.VERSION.RELEASE;
    /**
     * Read from manifest meta-data during class loading; 0 when the key is missing.
     */
    public static final int TX_IM_APP_Id = CommonAppConfig.getMetaDataInt("TxIMAppId");//腾讯应用id
    public static final String TX_IM_CLIENT_APP_KEY = CommonAppConfig.getMetaDataString("TxIMClientAppKey");//腾讯IM应用key
    public static final String HOST;

    static {
        // Runs at class load and dereferences CommonAppContext.sInstance, so this class must not
        // be touched before the Application's onCreate assigns it.
        String path = null;
        // Any failure getting the app-specific external directory leaves path null, which sends
        // EXTERNAL_PATH to the internal files directory.
        try {
            File externalFilesDir = CommonAppContext.sInstance.getExternalFilesDir("banb1v1");
            if (externalFilesDir != null) {
                // The mkdirs result is ignored; the path is used whether or not creation
                // succeeded.
                if (!externalFilesDir.exists()) {
                    externalFilesDir.mkdirs();
                }
                path = externalFilesDir.getAbsolutePath();
            }
        } catch (Exception e) {
        }
        EXTERNAL_PATH = TextUtils.isEmpty(path) ? CommonAppContext.sInstance.getFilesDir().getAbsolutePath() : path;
        MUSIC_PATH = EXTERNAL_PATH + "/music/";
        IMAGE_PATH = EXTERNAL_PATH + "/image/";
        VIDEO_PATH = EXTERNAL_PATH + "/video/";
        IMAGE_DOWNLOAD_PATH = DOWNLOAD_PATH + "/image/";
        INNER_PATH = CommonAppContext.sInstance.getFilesDir().getAbsolutePath();
        GIF_PATH = INNER_PATH + "/gif/";
        VIDEO_RECORD_PATH = VIDEO_PATH + "/record/";
        // HOST and the referer header share this value; if the meta-data key is absent, both are
        // null.
        String url = CommonAppConfig.getMetaDataString("SERVER_HOST");
        HEADER.put("referer", url);
        HOST = url;
    }

    /**
     * Boxed so that null can mean the flag has not yet been read from storage; see isLaunched.
     */
    public Boolean launched;
    public boolean frontGround;
    public IWXAPI wxApi;
    public String uid;
    public String token;
    public String sex;
    public double lng;//定位得到的经度
    public double lat;//定位得到的纬度
    public String province;//定位得到的所在省
    public String city;//定位得到的所在市
    public String district;//定位得到的所在县
    public String version;//app版本号
    public String oaId;//设备标识符
    //通用的一些配置
    public ConfigBean config;
    //等级数值
    public SparseArray levels;
    /**
     * Table keyed by level number, like levels, and filled by setAnchorLevel.
     */
    public SparseArray anchorLevels;
    //缓存的当前用户信息
    public UserBean userBean;
    public String wxAccount;//微信账号
    public String aLiPlayAccount;//阿里支付账号
    public int appIconRes;
    public UploadInfoBean uploadInfoBean;
    /**
     * Epoch seconds after which uploadInfoBean is fetched again; 0 until the first successful
     * fetch.
     */
    public long uploadInfoExpireSeconds;
    /**
     * Drafts grouped by an outer key, each inner map pairing a message key with its draft text;
     * filled through setDraft.
     */
    public final HashMap<String, Map<String, String>> draft = new HashMap<>();

    public boolean start = false;//为true时不跳转召唤单页面

    public boolean showUpdate = false;//是否让app更新弹窗显示

    public boolean checkUpdate = false;//检查更新
    
    //注册奖励
    public int regReward;

    /**
     * Creates the singleton on first use and rechecks inside the class lock, so concurrent first
     * callers share one instance.
     */
    public static CommonAppConfig getInstance() {
        if (instance == null) {
            synchronized (CommonAppConfig.class) {
                if (instance == null) {
                    instance = new CommonAppConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Reads an int from the application's manifest meta-data; returns 0 when the key is absent or
     * the package lookup fails.
     */
    public static int getMetaDataInt(String name) {
        int value = 0;
        try {
            ApplicationInfo appInfo = CommonAppContext.sInstance.getPackageManager()
                    .getApplicationInfo(CommonAppContext.sInstance.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getInt(name,0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * String counterpart of getMetaDataInt; yields null when the key is absent or the lookup
     * fails.
     */
    public static String getMetaDataString(String name) {
        String value = null;
        try {
            ApplicationInfo appInfo = CommonAppContext.sInstance.getPackageManager()
                    .getApplicationInfo(CommonAppContext.sInstance.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Mapping function for computeIfAbsent in setDraft; it ignores its argument and returns a new
     * empty map on each call.
     */
    public static Map<String, String> createEmptyMap(String data) {
        return new HashMap<>();
    }

    /**
     * Returns "" rather than null when no config is cached or stored.
     */
    public String getNameCurrency() {
        if (getConfig() != null) {
            return getConfig().getNameCurrency();
        }
        return "";
    }

    public String getCoinName() {
        if (getConfig() != null) {
            return getConfig().getCoinName();
        }
        return "";
    }

    /**
     * Reads the appLaunched flag from storage only on the first call; later calls use the cached
     * value.
     */
    public boolean isLaunched() {
        if (launched == null) {
            launched = SpUtil.getInstance().getBooleanValue("appLaunched");
        }
        return launched;
    }

    /**
     * Updates memory and storage together, so isLaunched gives the same answer after a restart.
     */
    public void setLaunched(boolean launched) {
        this.launched = launched;
        SpUtil.getInstance().setBooleanValue("appLaunched", launched);
    }

    public boolean isFrontGround() {
        return frontGround;
    }

    public void setFrontGround(boolean frontGround) {
        this.frontGround = frontGround;
    }

    /**
     * Returns the handle set by registerWxApi; without one, it builds a new handle from the config
     * app id on every call and does not store it.
     */
    public IWXAPI getApi() {
        return wxApi == null ? WXAPIFactory.createWXAPI(CommonAppContext.sInstance, getConfig().getWxAppid(), true) : wxApi;
    }

    public void registerWxApi(String appId) {
        wxApi = WXAPIFactory.createWXAPI(CommonAppContext.sInstance, appId, true);
    }

    /**
     * Clears the in-memory session, then removes the stored session, IM signature and launch keys,
     * so a later getUid cannot restore the old session from storage.
     */
    public void clearLoginInfo() {
        uid = null;
        token = null;
        sex = null;
        SpUtil.getInstance().removeValue("uid", "token", "sex",
                "userInfo", "txImUserSign", "jimLogin", "appLaunched",
                "appLaunchTime", "teenagerShow");
    }

    /**
     * With saveData false the session lives only in memory and ends with the process; with true it
     * is persisted and teenagerShow is reset to false.
     */
    public void setLoginInfo(String uid, String token, String sex, boolean saveData) {
        DebugLog.logError("登录成功", "uid------>" + uid);
        this.uid = uid;
        this.token = token;
        this.sex = sex;
        if (saveData) {
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("token", token);
            map.put("sex", sex);
            SpUtil.getInstance().setMultiStringValue(map);
            SpUtil.getInstance().setBooleanValue("teenagerShow", false);
        }
    }


    /**
     * When uid is empty, restores uid, token and sex from storage, but only if both stored uid and
     * token are non-empty. Returns "-1" when storage yields no array, and may otherwise return
     * null or "".
     */
    public String getUid() {
        if (TextUtils.isEmpty(uid)) {
            String[] spArr = SpUtil.getInstance().getMultiStringValue("uid", "token", "sex");
            if (spArr == null) {
                return "-1";
            }
            if (!TextUtils.isEmpty(spArr[0]) && !TextUtils.isEmpty(spArr[1])) {
                uid = spArr[0];
                token = spArr[1];
                sex = spArr[2];
            }
        }
        return uid;
    }

    public String getToken() {
        return token;
    }

    /**
     * Treats empty, "-1" and "-9999" as signed out; the getUid call may also restore token and sex
     * from storage as a side effect.
     */
    public boolean isLogin() {
        String currentUid = getUid();
        return !TextUtils.isEmpty(currentUid) && !"-1".equals(currentUid) && !"-9999".equals(currentUid);
    }

    public String getSex() {
        return sex;
    }


    /**
     * Lazily parses the stored config JSON and stays null if nothing is stored; setConfig does not
     * write back to storage.
     */
    public ConfigBean getConfig() {
        if (config == null) {
            String json = SpUtil.getInstance().getStringValue("config");
            if (!TextUtils.isEmpty(json)) {
                config = JSON.parseObject(json, ConfigBean.class);
            }
        }
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Zero doubles as not loaded, so a stored coordinate is parsed on demand and a real 0 triggers
     * a storage read on every call; unparsable text leaves 0.
     */
    public double getLng() {
        if (lng == 0) {
            String lngStr = SpUtil.getInstance().getStringValue("locationLng");
            if (!TextUtils.isEmpty(lngStr)) {
                try {
                    lng = Double.parseDouble(lngStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return lng;
    }

    public double getLat() {
        if (lat == 0) {
            String latStr = SpUtil.getInstance().getStringValue("locationLat");
            if (!TextUtils.isEmpty(latStr)) {
                try {
                    lat = Double.parseDouble(latStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return lat;
    }

    /**
     * Never returns null; an empty cached value is read again from storage on each call.
     */
    public String getProvince() {
        if (TextUtils.isEmpty(province)) {
            province = SpUtil.getInstance().getStringValue("locationProvince");
        }
        return province == null ? "" : province;
    }

    public String getCity() {
        if (TextUtils.isEmpty(city)) {
            city = SpUtil.getInstance().getStringValue("locationCity");
        }
        return city == null ? "" : city;
    }

    public String getDistrict() {
        if (TextUtils.isEmpty(district)) {
            district = SpUtil.getInstance().getStringValue("locationDistrict");
        }
        return district == null ? "" : district;
    }

    /**
     * Resets the cached fields, then deletes the stored keys, so the getters fall back to 0 and
     * "".
     */
    public void clearLocationInfo() {
        lng = 0;
        lat = 0;
        province = null;
        city = null;
        district = null;
        SpUtil.getInstance().removeValue(
                "locationLng", "locationLat", "locationProvince", "locationCity", "locationDistrict");
    }

    /**
     * Caches the package versionName; if the lookup throws, it stays null and is retried on the
     * next call.
     */
    public String getVersion() {
        if (TextUtils.isEmpty(version)) {
            try {
                version = CommonAppContext.sInstance.getPackageManager().getPackageInfo(CommonAppContext.sInstance.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    /**
     * Avoids repeating the brand: brand "acme" with model "acme X1" gives "Acme X1", and with
     * model "X1" gives "Acme X1"; the prefix check is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = android.os.Build.BRAND;
        String model = android.os.Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and keeps the rest, so "acme" becomes "Acme"; null or
     * empty input gives "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    /**
     * getIdentifier returns 0 when no icon_app mipmap exists under PACKAGE_NAME, so a failed
     * lookup is repeated on each call.
     */
    public int getAppIconRes() {
        if (appIconRes == 0) {
            appIconRes = CommonAppContext.sInstance.getResources().getIdentifier("icon_app", "mipmap", PACKAGE_NAME);
        }
        return appIconRes;
    }

    /**
     * Reads the config field directly, so config must already be loaded through getConfig or
     * setConfig; the language parameter is always left empty.
     */
    public String getInviteUrl() {
        return config.getInviteUrl() + "?token=" + getToken() + "&language=";
    }

    /**
     * 帮助中心页面
     */
    public String getHelpCenterUrl() {
        // Like the other page URL getters without a null check, this reads the config field
        // directly, so it needs config loaded first.
        return HOST + config.getHelpCenterUrl();
    }

    /**
     * 用户守则
     */
    public String getUserGuideUrl() {
        return HOST + config.getUserGuideUrl();
    }

    /**
     * 增值服务
     */
    public String getValueAddedServiceUrl() {
        return HOST + config.getValueAddedServiceUrl();
    }

    /**
     * 金币介绍页面
     */
    public String getCoinIntroductionUrl() {
        return HOST + config.getCoinIntroductionUrl();
    }

    /**
     * 登录服务协议页
     */
    public String getLoginServiceUrl() {
        return HOST + config.getLoginServiceUrl();
    }

    /**
     * 登录隐私协议页
     */
    public String getLoginPrivateUrl() {
        return HOST + config.getLoginPrivateUrl();
    }


    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    /**
     * Rebuilds the level table keyed by each bean's level number. Empty input, or JSON that parses
     * to null or an empty list, keeps the previous table; a repeated level keeps the last bean.
     */
    public void setLevel(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<LevelBean> list = JSON.parseArray(json, LevelBean.class);
        if (list == null || list.size() == 0) {
            return;
        }
        if (levels == null) {
            levels = new SparseArray();
        }
        levels.clear();
        for (LevelBean bean : list) {
            levels.put(bean.getLevel(), bean);
        }
    }

    /**
     * Follows the same rules as setLevel, applied to anchorLevels.
     */
    public void setAnchorLevel(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<LevelBean> list = JSON.parseArray(json, LevelBean.class);
        if (list == null || list.size() == 0) {
            return;
        }
        if (anchorLevels == null) {
            anchorLevels = new SparseArray();
        }
        anchorLevels.clear();
        for (LevelBean bean : list) {
            anchorLevels.put(bean.getLevel(), bean);
        }
    }

    /**
     * Defaults to true when the flag was never stored.
     */
    public boolean isBaseFunctionMode(){
        return SpUtil.getInstance().getBooleanValue("baseFunctionMode",true);
    }

    public void setBaseFunctionMode(boolean isBase){
        SpUtil.getInstance().setBooleanValue("baseFunctionMode",isBase);
    }

    public UserBean getUserBean() {
        if (userBean == null) {
            String json = SpUtil.getInstance().getStringValue("userInfo");
            if (!TextUtils.isEmpty(json)) {
                userBean = JSON.parseObject(json, UserBean.class);
            }
        }
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public String getaLiPlayAccount() {
        return aLiPlayAccount;
    }

    public void setaLiPlayAccount(String aLiPlayAccount) {
        this.aLiPlayAccount = aLiPlayAccount;
    }

    public boolean isShowUpdate() {
        return showUpdate;
    }

    public void setShowUpdate(boolean showUpdate) {
        this.showUpdate = showUpdate;
    }

    /**
     * Unlike getHelpCenterUrl, returns "" when no config is cached.
     */
    public String getNotesCardBindingUrl() {
        if (config != null){
            return HOST + config.getNotesCardBindingUrl();
        }else {
            return "";
        }
    }

    /**
     * 男神等级说明地址
     */
    public String getMaleLevelRulesUrl() {
        if (config != null) {
            return HOST + config.getMaleLevelRulesUrl();
        } else {
            return "";
        }
    }

    public String getLevelRulesUrl() {
        return HOST + config.getLevelRulesUrl();
    }

    /**
     * A null field is returned as is. An empty field triggers a lookup through OaIdUtil, falling
     * back to OaIdDefault when that reports "null". A stored "null" comes back as "".
     */
    public String getOaId() {
        if (oaId == null) {
            return null;
        }
        if (oaId.isEmpty()) {
            if (!OaIdUtil.getOaId(CommonAppContext.sInstance).equals("null")){
                setOaId(OaIdUtil.getOaId(CommonAppContext.sInstance));
            }else {
                setOaId((String) OaIdDefault.instance.value);
            }
        }
        return TextUtils.equals("null", oaId) ? "" : oaId;
    }

    public void setOaId(String oaId) {
        this.oaId = oaId;
    }

    public boolean isCheckUpdate() {
        return checkUpdate;
    }

    public void setCheckUpdate(boolean checkUpdate) {
        this.checkUpdate = checkUpdate;
    }

    public int getRegReward() {
        return regReward;
    }

    public void setRegReward(int regReward) {
        this.regReward = regReward;
    }
    
    /**
     * Refreshes when needed without posting UploadInfoEvent.
     */
    public UploadInfoBean getUploadInfoBean() {
        return getUploadInfoBeanWithCallback(false);
    }

    /**
     * Fetches again when nothing is cached or the expiry has passed, clearing the old bean first.
     * The return value is whatever the cache holds once the request call returns, so it is null if
     * the reply has not come yet; callers passing true learn of the result through
     * UploadInfoEvent.
     */
    public UploadInfoBean getUploadInfoBeanWithCallback(boolean callback) {
        long nowTime = DateTimeUtil.getCurrentSeconds();
        if (uploadInfoBean == null || uploadInfoExpireSeconds < nowTime) {
            uploadInfoBean = null;
            CommonHttpUtil.getUploadCosInfo(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info.length > 0) {
                        // Expiry counts from when the request was made: 3600 * 24 * 10 = 864000
                        // seconds, ten days after nowTime.
                        uploadInfoExpireSeconds = nowTime + 3600 * 24 * 10;
                        uploadInfoBean = new UploadInfoBean("http://cos.ap-beijing.myqcloud.com", "YOUR_BUCKET_NAME",
                                "YOUR_SECRET_ID", "YOUR_SECRET_KEY", "");
                        if (callback) {
                            EventBus.getDefault().post(new UploadInfoEvent());
                        }
                    }
                }
            });
        }
        // When callback is true, a still-valid cached bean is announced right away.
        if (uploadInfoBean != null && callback) {
            EventBus.getDefault().post(new UploadInfoEvent());
        }
        return uploadInfoBean;
    }
    /**
     * Returns the live map, so changes made by callers alter the stored drafts.
     */
    public Map<String, Map<String, String>> getDraft() {
        return draft;
    }

    /**
     * Creates the inner map for key on first use, then stores draft under msg, replacing any
     * earlier draft for the same pair.
     */
    public void setDraft(String key, String msg, String draft) {
        ((Map<String, String>)this.draft.computeIfAbsent(key, CommonAppConfig::createEmptyMap)).put(msg, draft);
    }
}
