/*
 * Holds the service-name templates that subclasses such as DynamicHttpConsts fill in with
 * String.format, plus one result code. Each template has a single %s for the method name. For
 * example, formatting "App.User.%s" with "Foo" gives "App.User.Foo", which HttpClient then appends
 * after "?service=". Subclasses inherit these fields, so their path helpers use them without
 * qualifiers.
 */
package com.online.common.http;

public class BaseHttpConsts {


    /**
     * 用户未认证
     * */
    public static final int ERR_CODE_NOT_AUTH = 2001;
    /**
     * 认证相关的接口名称
     */
    public static final String SERVICE_NAME_FORMAT = "App.Auth.%s";

    public static final String SERVICE_LOGIN_FORMAT = "App.Login.%s";

    /**
     * 验证相关的接口名称
     */
    public static final String SERVICE_NAME_VERIFICATION = "App.Verification.%s";

    /**
     * 首页认证申请
     */
    public static final String SERVICE_HOME_AUTH = "App.Home.%s";

    /**
     * 充值相关的接口名称
     */
    public static final String SERVICE_CHARGE_FORMAT = "App.Charge.%s";

    /**
     * 提现相关的接口名称
     * */
    public static final String SERVICE_CASH_FORMAT = "App.Cash.%s";

    /**
     * 用户相关的接口名称
     */
    public static final String SERVICE_USER_FORMAT = "App.User.%s";

    /**
     * 圈子相关的接口名称
     */
    public static final String SERVICE_DYNAMIC_FORMAT = "App.Dynamic.%s";

    /**
     * 匹配相关的接口名称
     */
    public static final String SERVICE_MATCH_FORMAT = "App.Matchs.%s";

    /**
     * 聊天相关的接口名称
     */
    public static final String SERVICE_IM_FORMAT = "App.Im.%s";

    /**
     * 实名认证的接口名称
     */
    public static final String SERVICE_REAL_NAME_AUTH = "App.RealAuth.%s";

    /**
     * 礼物列表
     */
    public static final String SERVICE_GIFT = "App.Gift.%s";
    /**
     * 会员中心
     */
    public static final String SERVICE_MEMBER_CENTER = "App.MemberCenter.%s";

    /**
     * 推广邀请
     */
    public static final String SERVICE_PROMOTION_AUTH = "App.Invite.%s";

}
