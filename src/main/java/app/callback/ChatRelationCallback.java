/*
 * Opens the one-to-one chat screen once the server reports the relation with the other user. The
 * follow and block flags are copied into the caller's extras bundle before launch.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.RelationInfo;

public final class ChatRelationCallback extends HttpCallback {
    public final Bundle extras;
    public final Context context;

    public ChatRelationCallback(Context context, Bundle extras) {
        this.extras = extras;
        this.context = context;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // The check is also given info. If it fails, no screen is opened and nothing is reported.
        if (BaseHttpUtil.isSuccess(code, info)) {
            JSONObject obj = JSON.parseObject(info[0]);
            RelationInfo relationInfo = JSON.toJavaObject(obj, RelationInfo.class);
            // The bundle passed in is changed in place, so the caller's own extras also gain these
            // two keys.
            extras.putBoolean("is_attention", relationInfo.isAttention());
            extras.putBoolean("is_black", relationInfo.isBlack());
            Intent intent = new Intent(context, TUIC2CChatActivity.class);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }
}
