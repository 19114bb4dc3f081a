/*
 * Serves as the callback for one send in a chain of IM messages, and in its single-argument form
 * as a lock-and-slot pair that a service connection fills. In the chain form, each success or
 * error advances the utility's multi-message index. While that index is below the list size it
 * starts the next send with the same list, message and Runnable; otherwise it runs the completion
 * Runnable. Which meaning each field carries depends on which constructor ran.
 */
package app.deviceid;

import com.online.common.utils.DebugLog;
import com.online.im.utils.TxImMessageUtil;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.io.Serializable;
import java.util.List;

/**
 * Mode 4: chains IM message sends over the fields it holds. Mode 0 (DeviceIdHolder) waits for a
 * device ID service that DeviceIdServiceConnection hands over.
 */
public final class MultiModeHelper implements V2TIMSendCallback {
    public final int mode;
    /**
     * The service object in mode 0, written by the connection callback; the message list in mode
     * 4.
     */
    public Object primary;
    public Serializable name;
    public Object extra;
    /**
     * The wait/notify lock in mode 0; in mode 4 the completion Runnable, which may be null.
     */
    public final Object shared;
    /**
     * The message utility whose index the callbacks advance in mode 4; null in mode 0.
     */
    public final Object guard;

    /**
     * A helper of the given mode with no service yet; shared is the lock that a connection's
     * waiter waits on until primary holds the service.
     */
    public MultiModeHelper(int mode) {
        this.mode = mode;
        this.shared = new Object();
        this.guard = null;
    }

    /**
     * Carries the whole list and the completion Runnable so each callback can pass them on to the
     * next send.
     */
    public MultiModeHelper(TxImMessageUtil txImMessageUtil, String str, List list, V2TIMMessage v2TIMMessage, Runnable runnable) {
        this.mode = 4;
        this.guard = txImMessageUtil;
        this.name = str;
        this.primary = list;
        this.extra = v2TIMMessage;
        this.shared = runnable;
    }

    /**
     * A failed send still advances the index and continues, so one error does not stop the later
     * messages. Example: with 3 messages and index 2, the increment gives 3, which is not below 3,
     * so the chain ends and the Runnable runs.
     */
    @Override // com.tencent.imsdk.v2.V2TIMSendCallback
    public void onError(int i, String str) {
        StringBuilder sb = new StringBuilder("sendCustomMessage----结束error----> ");
        Object obj = this.name;
        sb.append((String) obj);
        sb.append("----code---->");
        sb.append(i);
        sb.append("----desc-->");
        sb.append(str);
        DebugLog.e("腾讯IM", sb.toString());
        TxImMessageUtil txImMessageUtil = (TxImMessageUtil) this.guard;
        TxImMessageUtil.setMultiMsgIndex(txImMessageUtil, TxImMessageUtil.getMultiMsgIndex(txImMessageUtil) + 1);
        if (TxImMessageUtil.getMultiMsgIndex(txImMessageUtil) < ((List) this.primary).size()) {
            TxImMessageUtil.sendNextMessage2(txImMessageUtil, (List) this.primary, (V2TIMMessage) this.extra, (Runnable) this.shared);
            return;
        }
        DebugLog.e("腾讯IM", "sendCustomMessage----全部完成----> ");
        Runnable runnable = (Runnable) this.shared;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMSendCallback
    public void onProgress(int i) {
    }

    /**
     * Same advance-and-continue steps as onError, logged as a success.
     */
    @Override // com.tencent.imsdk.v2.V2TIMSendCallback
    public void onSuccess(Object obj) {
        V2TIMMessage v2TIMMessage = (V2TIMMessage) obj;
        DebugLog.e("腾讯IM", "sendNextMessage----结束ok----> " + ((String) this.name));
        TxImMessageUtil txImMessageUtil = (TxImMessageUtil) this.guard;
        TxImMessageUtil.setMultiMsgIndex(txImMessageUtil, TxImMessageUtil.getMultiMsgIndex(txImMessageUtil) + 1);
        if (TxImMessageUtil.getMultiMsgIndex(txImMessageUtil) < ((List) this.primary).size()) {
            TxImMessageUtil.sendNextMessage2(txImMessageUtil, (List) this.primary, (V2TIMMessage) this.extra, (Runnable) this.shared);
            return;
        }
        DebugLog.e("腾讯IM", "sendNextMessage----全部完成----> ");
        Runnable runnable = (Runnable) this.shared;
        if (runnable != null) {
            runnable.run();
        }
    }
}
