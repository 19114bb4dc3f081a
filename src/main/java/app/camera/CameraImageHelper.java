package app.camera;

import com.online.common.utils.DebugLog;
import com.online.im.utils.ImMessageUtil;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.Map;

/**
 * Records who left or rejected the current call (the call kit's user-left and user-rejected events).
 */
public class CameraImageHelper implements ITUINotification {

  @Override
  public void onNotifyEvent(String key, String subKey, Map param) {
    // A missing "user_id" stores null. A non-String value throws ClassCastException.
    ImMessageUtil.getInstance().setCallLeaveOrRejectId((String) param.get("user_id"));
    DebugLog.e("腾讯IM", "自定义消息--->用户挂断---userId-->" + param.get("user_id") + "---callLeaveOrRejectId-->" + ImMessageUtil.getInstance().getCallLeaveOrRejectId());
  }

  public CameraImageHelper(int type) {
    this.type = type;
  }

  public final int type;
}
