/*
 * Handles the server's answer to the conversation check for a pending call saved on the anchor
 * side, and opens the anchor chat screen built from the saved call data.
 */
package com.online.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.bean.ChatAnchorParam;
import com.online.common.http.HttpCallback;
import com.online.common.utils.RouteUtil;

public final class ChatAnchorCheckCallback extends HttpCallback {
    public final JSONObject callData;

    public ChatAnchorCheckCallback(JSONObject callData) {
        this.callData = callData;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // The server must return code 0, a non-empty info and status 0 in the first info entry;
        // any other answer does nothing.
        if (code == 0 && info.length > 0) {
            JSONObject obj = JSON.parseObject(info[0]);
            if (obj.getIntValue("status") == 0) {
                ChatAnchorParam param = new ChatAnchorParam();
                param.setSessionId(callData.getString("showid"));
                param.setChatType(callData.getIntValue("type"));
                // Here the saved id, avatar and user_nickname fill the audience member's fields.
                param.setAudienceID(callData.getString("id"));
                param.setAudienceAvatar(callData.getString("avatar"));
                param.setAudienceName(callData.getString("user_nickname"));
                param.setAnchorActive(false);
                RouteUtil.forwardAnchorActivity(param);
            }
        }
    }
}
