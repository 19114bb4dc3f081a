/*
 * Builds paths for the dynamic requests by filling the inherited SERVICE_DYNAMIC_FORMAT with a
 * method name; for example, ADD_LIKE gives "App.Dynamic.AddLike".
 */
package com.online.common.http;

public class DynamicHttpConsts extends BaseHttpConsts {

    /**
     * These are method names only; the getters below return the full paths.
     */
    public static final String ADD_LIKE = "AddLike";
    public static final String ADD_TIP = "AddTip";
    public static final String DEL_DYNAMIC = "DelDynamic";
    public static final String SET_COMMENT = "SetComment";

    public static String getDelDynamicPath() {
        return String.format(SERVICE_DYNAMIC_FORMAT, DEL_DYNAMIC);
    }

    public static String getSetCommentPath() {
        return String.format(SERVICE_DYNAMIC_FORMAT, SET_COMMENT);
    }

    public static final String getAddLikePath() {
        return String.format(SERVICE_DYNAMIC_FORMAT, ADD_LIKE);
    }

    public static final String getAddTipPath() {
        return String.format(SERVICE_DYNAMIC_FORMAT, ADD_TIP);
    }
}
