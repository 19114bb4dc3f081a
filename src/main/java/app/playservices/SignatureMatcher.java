/*
 * Handles callbacks for V2TIMValueCallback and ITUINotification. A fetched unread message count is
 * logged and passed to ReadCountChangedUtil, or the fetch error is logged. A notification event
 * opens SetReportActivity for a user id taken from the event map.
 */
package app.playservices;

import android.content.Context;
import android.content.Intent;

import com.online.common.utils.DebugLog;
import com.online.im.utils.ReadCountChangedUtil;
import com.online.main.activity.SetReportActivity;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.Map;

/**
 * Each method serves a different interface.
 */
public final class SignatureMatcher implements V2TIMValueCallback, ITUINotification {

  public final int type;

  public SignatureMatcher(int type) {
    this.type = type;
  }

  @Override
  public void onError(int code, String desc) {
    com.online.common.utils.LogHelper.logError(code,
        "\u4e3b\u52a8\u83b7\u53d6\u672a\u8bfb\u6d88\u606f\u6570\u5931\u8d25---code-->", "---desc-->", desc,
        "\u817e\u8bafIM");
  }

  @Override
  public void onNotifyEvent(String key, String subKey, Map map) {
    // The event map must hold a non-null to_uid, read via toString, and a Context under context. A
    // missing to_uid throws NullPointerException, and a wrong context type throws
    // ClassCastException.
    String toUid = map.get("to_uid").toString();
    Context context = (Context) map.get("context");
    Intent intent = new Intent(context, SetReportActivity.class);
    intent.putExtra("touid", toUid);
    context.startActivity(intent);
  }

  @Override
  public void onSuccess(Object o) {
    // The result must be a Long, otherwise the cast throws ClassCastException; a null result
    // passes the cast.
    Long count = (Long) o;
    DebugLog.e("\u817e\u8bafIM", "\u4e3b\u52a8\u83b7\u53d6\u672a\u8bfb\u6d88\u606f\u6570\u6210\u529f----->" + count);
    ReadCountChangedUtil.unReadCountChanged(count);
  }

}
