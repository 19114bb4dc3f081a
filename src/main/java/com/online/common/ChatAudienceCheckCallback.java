/*
 * Handles the server's answer to the conversation check for a pending call saved on the audience
 * side, and opens the audience chat screen built from the saved call data.
 */
package com.online.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.bean.ChatAudienceParam;
import com.online.common.http.HttpCallback;
import com.online.common.utils.RouteUtil;

public final class ChatAudienceCheckCallback extends HttpCallback {

    public final JSONObject callData;

    public ChatAudienceCheckCallback(JSONObject callData) {
        this.callData = callData;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // The server must return code 0, a non-empty info and status 0 in the first info entry;
        // any other answer does nothing.
        if (code == 0 && info.length > 0) {
            JSONObject obj = JSON.parseObject(info[0]);
            if (obj.getIntValue("status") == 0) {
                ChatAudienceParam param = new ChatAudienceParam();
                param.setSessionId(callData.getString("showid"));
                param.setChatType(callData.getIntValue("type"));
                // These same saved keys fill the anchor fields here, the reverse of
                // ChatAnchorCheckCallback, and level_anchor and total add the anchor's level and
                // price.
                param.setAnchorID(callData.getString("id"));
                param.setAnchorAvatar(callData.getString("avatar"));
                param.setAnchorName(callData.getString("user_nickname"));
                param.setAnchorLevel(callData.getIntValue("level_anchor"));
                param.setAnchorPrice(callData.getString("total"));
                param.setAudienceActive(false);
                RouteUtil.forwardAudienceActivity(param);
            }
        }
    }
}
