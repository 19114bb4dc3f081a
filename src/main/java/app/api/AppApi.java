/*
 * Static wrappers that each build one OkGo request to a named backend service, add the caller's
 * identity and language, and hand the response to a callback without waiting for it. Each method
 * reads uid and token from the CommonAppConfig singleton and calls getLanguage at the moment it
 * runs, so every request carries the login and language that are current at call time. Lookups go
 * out as GET with their parameters in the query string. The photo upload, message count, follow
 * and profile update calls use POST, while summons, sayHello, upgradeAgent and setBlack perform
 * actions by GET. No method here parses a result; decoding is left to the HttpCallback,
 * StringCallBack or adapter passed to execute.
 */
package app.api;

import callback.StringCallBack;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.DebugLog;

/**
 * app通用接口
 */

public abstract class AppApi extends BaseHttpUtil {

    /**
     * 获取认证信息
     */
    public static void getAuthInfo(HttpCallback callback) {
        // getLanguage is not declared in this class, so it is inherited; it is read on each call,
        // so a language change applies to the very next request.
        String language = getLanguage();
        // The first argument names the backend service, and most methods here pass the same text
        // again as the second argument. uid and token identify the signed-in user and are added in
        // the same way by every method in this class.
        GetRequest getRequest = HttpClient.getInstance().get("App.Auth.GetAuthInfo", "App.Auth.GetAuthInfo")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language);
        // execute starts the request asynchronously and returns at once; success or failure
        // arrives later through the callback.
        getRequest.execute(callback);
    }

    /**
     * 获取会话列表
     */
    public static void getChatListByIds(String ids, int p, HttpCallback callback) {
        String language = getLanguage();
        // ids is forwarded as a single string, so the caller must join several conversation ids
        // itself; p selects which page of results comes back.
        GetRequest getRequest = HttpClient.getInstance().get("App.Im.GetChatListByIds", "App.Im.GetChatListByIds")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("ids", ids)
                .params("p", p);
        getRequest.execute(callback);
    }

    /**
     * 动态详情
     */
    public static void getDynamic(String dynamicId, HttpCallback callback) {
        String language = getLanguage();
        // The post's id goes out under the all-lowercase key dynamicid, not under the Java
        // parameter name.
        GetRequest getRequest = HttpClient.getInstance().get("App.Dynamic.GetDynamic", "App.Dynamic.GetDynamic")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("dynamicid", dynamicId);
        getRequest.execute(callback);
    }

    /**
     * 动态点赞用户列表
     */
    public static void getDynamicLikeUsers(String dynamicId, int p, HttpCallback callback) {
        String language = getLanguage();
        // Uses the same dynamicid key as getDynamic, plus p to page through the users who liked
        // the post.
        GetRequest getRequest = HttpClient.getInstance().get("App.Dynamic.GetDynamicLikeUsers", "App.Dynamic.GetDynamicLikeUsers")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("dynamicid", dynamicId)
                .params("p", p);
        getRequest.execute(callback);
    }

    /**
     * 获取动态未读消息总数
     */
    public static void getDynamicMsgUnreadCnt(HttpCallback callback) {
        String language = getLanguage();
        // Takes no arguments beyond identity and language, so the count always refers to the user
        // named by uid.
        GetRequest getRequest = HttpClient.getInstance().get("App.Dynamic.GetDynamicMsgUnreadCnt", "App.Dynamic.GetDynamicMsgUnreadCnt")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language);
        getRequest.execute(callback);
    }

    /**
     * 动态打赏用户列表
     */
    public static void getDynamicTipUsers(String dynamicId, int p, HttpCallback callback) {
        String language = getLanguage();
        // dynamicid is added before language here, unlike the other post calls; the keys sent are
        // the same, and only their insertion order differs.
        GetRequest getRequest = HttpClient.getInstance().get("App.Dynamic.GetDynamicTipUsers", "App.Dynamic.GetDynamicTipUsers")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("dynamicid", dynamicId)//动态ID
                .params("language", language)
                .params("p", p);
        getRequest.execute(callback);
    }

    /**
     * 获取实名认证信息
     */
    public static void getRealAuthInfo(HttpCallback callback) {
        String language = getLanguage();
        GetRequest getRequest = HttpClient.getInstance().get("App.RealAuth.GetInfo", "App.RealAuth.GetInfo")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language);
        getRequest.execute(callback);
    }

    /**
     * Unlike the other lookups, takes a CommonCallback and uses the short tag getBaseInfo as the
     * second argument instead of repeating the service name.
     */
    public static void getBaseInfo(CommonCallback callback) {
        // uid and token are read into locals once; they hold the same values the other methods
        // read inline.
        String uid = CommonAppConfig.getInstance().getUid();
        String token = CommonAppConfig.getInstance().getToken();

        GetRequest getRequest = HttpClient.getInstance().get("User.getBaseInfo", "getBaseInfo").params("uid", uid)
                .params("token", token).params("language", getLanguage());
        // StringCallBack adapts the CommonCallback so it can be passed to execute; the constant 1
        // is handed to it unchanged, and its effect is decided inside StringCallBack.
        getRequest.execute(new StringCallBack(callback, 1));
    }

    /**
     * 获取和登录用户的亲密度
     */

    public static void getInteractionIntimacy(String target_uid, HttpCallback callback) {
        String language = getLanguage();
        // target_uid names the other user; the request asks about the pair formed by that user and
        // the one in uid.
        GetRequest getRequest = HttpClient.getInstance().get("App.User.GetInteractionIntimacy", "App.User.GetInteractionIntimacy")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("target_uid", target_uid);
        getRequest.execute(callback);
    }

    /**
     * 获取最新的余额
     */

    public static void getNewBalance(HttpCallback callback) {
        String language = getLanguage();
        GetRequest getRequest = HttpClient.getInstance().get("App.Charge.GetNewBalance", "App.Charge.GetNewBalance")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language);
        getRequest.execute(callback);
    }

    /**
     * 查询用户资料奖励
     *
     * @param type 奖励类型
     */

    public static void getProfileAward(String type, HttpCallback callback) {
        String language = getLanguage();
        // type is a String here and is forwarded as is, so the caller must supply exactly the text
        // the service accepts.
        GetRequest getRequest = HttpClient.getInstance().get("App.User.GetProfileAward", "App.User.GetProfileAward")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("type", type);
        getRequest.execute(callback);
    }

    /**
     * 获取轮播图
     *
     * @param type 轮播图类型
     */

    public static void getSlideshow(int type, HttpCallback callback) {
        String language = getLanguage();
        // type is an int here and is sent as decimal text; for example, type 2 appears in the
        // query string as type=2.
        GetRequest getRequest = HttpClient.getInstance().get("App.Home.GetSlideshow", "App.Home.GetSlideshow")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("type", type);
        getRequest.execute(callback);
    }

    /**
     * 获取邀约预览
     */
    public static void getSummonsPreview(HttpCallback callback) {
        String language = getLanguage();
        GetRequest getRequest = HttpClient.getInstance().get("App.Matchs.SummonsPreview", "App.Matchs.SummonsPreview")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language);
        getRequest.execute(callback);
    }

    /**
     * 获取第三方支付订单
     *
     * @param channel_code  充值渠道
     * @param chargeIndex   充值项 change_id
     * @param type          支付类型
     */

    public static void getThirdOrder(String channel_code, int chargeIndex, int type, HttpCallback callback) {
        String language = getLanguage();
        // chargeIndex is sent under the key change_id, while channel_code and type keep their
        // names; for example, chargeIndex 3 and type 1 go out as change_id=3 and type=1.
        GetRequest getRequest = HttpClient.getInstance().get("App.Charge.getThirdOrder", "App.Charge.getThirdOrder")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("type", type)
                .params("channel_code", channel_code)
                .params("change_id", chargeIndex);
        getRequest.execute(callback);
    }

    /**
     * 升级代理
     */

    public static void upgradeAgent(HttpCallback callback) {
        String language = getLanguage();
        // A state-changing action sent by GET with only identity and language, so repeated calls
        // send identical requests.
        GetRequest getRequest = HttpClient.getInstance().get("App.Invite.UpgradeAgent", "App.Invite.UpgradeAgent")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language);
        getRequest.execute(callback);
    }

    /**
     * 获取用户的账号列表
     */
    public static void getUserAccountList(HttpCallback callback) {
        String language = getLanguage();
        GetRequest getRequest = HttpClient.getInstance().get("App.Cash.GetUserAccountList", "App.Cash.GetUserAccountList")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language);
        getRequest.execute(callback);
    }

    /**
     * 获取用户主页资料
     *
     * @param toUid               liveuid
     * @param isManualTriggered   是否手动触发
     */
    public static void getNewUserHome(String toUid, int isManualTriggered, HttpCallback callback) {
        String language = getLanguage();
        // toUid is sent under the key liveuid. isManualTriggered is an int rather than a boolean,
        // so the caller chooses the numeric value sent as is_manual_triggered.
        GetRequest getRequest = HttpClient.getInstance().get("App.User.GetNewUserHome", "App.User.GetNewUserHome")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("liveuid", toUid)
                .params("is_manual_triggered", isManualTriggered);
        getRequest.execute(callback);
    }

    /**
     *获取用户资料
     */

    public static void getUserMaterial(HttpCallback callback) {
        String language = getLanguage();
        GetRequest getRequest = HttpClient.getInstance().get("App.User.GetUserMaterial", "App.User.GetUserMaterial")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language);
        getRequest.execute(callback);
    }

    /**
     *女性认证，上传照片
     *@param file 照片
     */

    public static void femaleAuth(String file, HttpCallback callback) {
        String language = getLanguage();
        // As a POST, these parameters travel in the request body. file is a String, so photo is
        // sent as a plain text field holding exactly what the caller passes, not as a file part.
        PostRequest postRequest = HttpClient.getInstance().post("App.Auth.FemaleAuth", "App.Auth.FemaleAuth")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("photo",file);
        postRequest.execute(callback);
    }

    /**
     *增加发信
     *@param toUid touid
     *@param success 是否发送成功
     *@param msgId 信息ID
     **/

    public static void addImNum(int toUid, int success, int msgId, HttpCallback callback) {
        String language = getLanguage();
        // All three values are ints, sent under touid, send_success and msg_id. The send outcome
        // travels as a value rather than deciding whether the call is made, so failed sends can be
        // reported as well.
        PostRequest postRequest = HttpClient.getInstance().post("App.Im.NewAddImNum", "App.Im.NewAddImNum")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("touid",toUid)
                .params("send_success",success)
                .params("msg_id",msgId);
        postRequest.execute(callback);
    }

    /**
     * 关注接口
     * @param toUid 要关注的用户
     * */

    public static void setAttent(String toUid, HttpCallback callback) {
        String language = getLanguage();
        // Sent by POST; toUid is a String here, while sayHello and setBlack take an int for the
        // same touid key.
        PostRequest postRequest = HttpClient.getInstance().post("App.User.SetAttent", "App.User.SetAttent")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("touid", toUid);
        postRequest.execute(callback);
    }

    /**
     * 邀约接口
     *
     * @param string 内容
     * @param timestamp 时间戳
     * */

    public static void summons(String string, long timestamp, HttpCallback callback) {
        String language = getLanguage();
        // content and timestamp go into the query string of a GET, so the whole content text
        // becomes part of the URL; the long timestamp is sent as decimal text.
        GetRequest getRequest = HttpClient.getInstance().get("App.Matchs.Summons", "App.Matchs.Summons")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("content", string)
                .params("timestamp", timestamp);
        getRequest.execute(callback);
    }

    /**
     * 打招呼接口
     *
     * @param touid 要打招呼的用户
     * */
    public static void sayHello(int touid, HttpCallback callback) {
        String language = getLanguage();
        // touid is an int and is sent as decimal text, under the same key that setAttent fills
        // with a String.
        GetRequest getRequest = HttpClient.getInstance().get("App.User.SayHello", "App.User.SayHello")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("touid",touid);
        getRequest.execute(callback);
    }

    /**
     *设置黑名单
     */

    public static void setBlack(int toUid) {
        // There is no callback parameter, and the tag SetBlack differs from the service name,
        // unlike most methods here.
        GetRequest setBlack = HttpClient.getInstance().get("App.User.SetBlack", "SetBlack")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", getLanguage())
                .params("touid", toUid);
        // The response goes to a new AgentIntroductionAdapter built with the same toUid, so
        // callers of setBlack get no direct notice of success or failure.
        setBlack.execute(new AgentIntroductionAdapter(toUid));
    }

    /**
     * 更新个人信息接口
     */

    public static void upUserInfo(HttpParams params, HttpCallback callback) {
        // Logs only the caller's params as JSON, because uid, token and language have not yet been
        // added; the first argument is a fixed tag string passed to DebugLog.
        DebugLog.logError("123456", JSON.toJSONString(params));
        String language = getLanguage();
        // The caller's whole HttpParams is merged after the identity keys. If it also holds uid,
        // token or language, which value is sent depends on how HttpParams handles duplicate keys.
        PostRequest request = HttpClient.getInstance().post("App.User.NewUpUserInfo", "App.User.NewUpUserInfo")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params(params);
        request.execute(callback);
    }

}
