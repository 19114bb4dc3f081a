/*
 * Sends the dynamic requests: delete, comment, like and tip. Each one reads uid and token from
 * CommonAppConfig, adds the language, and uses its full path as the tag, so
 * cancel(DynamicHttpConsts.getAddLikePath()) stops a like. Like and tip also sign a subset of
 * their parameters with the inherited getSign.
 */
package com.online.common.http;

import com.lzy.okgo.model.HttpParams;
import com.online.common.CommonAppConfig;

import java.util.TreeMap;

/**
 * Extends BaseHttpUtil only to reach getSign and getLanguage without qualifiers.
 */
public class DynamicHttpUtil extends BaseHttpUtil {


    /**
     * 删除圈子
     *
     * @param dynamicId 圈子id
     */
    public static void delDynamic(String dynamicId, HttpCallback callback) {
        // Example: for dynamicId "12", the service is App.Dynamic.DelDynamic, with dynamicid=12
        // sent beside uid, token and language.
        HttpClient.getInstance().get(DynamicHttpConsts.getDelDynamicPath(), DynamicHttpConsts.getDelDynamicPath())
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params(CommonHttpConsts.LANGUAGE, getLanguage())
                .params("dynamicid", dynamicId)
                .execute(callback);
    }

    /**
     * 评论
     */
    public static void setComment(HttpParams params, HttpCallback callback) {
        // The comment fields come only from the caller's params, which are added after the session
        // and language values.
        HttpClient.getInstance().get(DynamicHttpConsts.getSetCommentPath(), DynamicHttpConsts.getSetCommentPath())
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params(CommonHttpConsts.LANGUAGE, getLanguage())
                .params(params)
                .execute(callback);
    }

    /**
     * 点赞
     *
     * @param dynamicId 圈子id
     */
    public static void addLike(String dynamicId, HttpCallback callback) {
        // Only uid and dynamicid go into the signed map; token and language are sent but not
        // signed.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("uid", CommonAppConfig.getInstance().getUid());
        treeMap.put("dynamicid", dynamicId);
        HttpClient.getInstance().get(DynamicHttpConsts.getAddLikePath(), DynamicHttpConsts.getAddLikePath())
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params(CommonHttpConsts.LANGUAGE, getLanguage())
                .params("dynamicid", dynamicId)
                .params("sign", getSign(treeMap))
                .execute(callback);
    }

    /**
     * 打赏
     *
     * @param id   id
     * @param type 类型
     */
    public static void addTip(String id, int type, HttpCallback callback) {
        // The signed map holds only uid and id; type, token and language are sent unsigned.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("uid", CommonAppConfig.getInstance().getUid());
        treeMap.put("id", id);
        HttpClient.getInstance().get(DynamicHttpConsts.getAddTipPath(), DynamicHttpConsts.getAddTipPath())
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params(CommonHttpConsts.LANGUAGE, getLanguage())
                .params("id", id)
                .params("type", type)
                .params("sign", getSign(treeMap))
                .execute(callback);
    }
}
