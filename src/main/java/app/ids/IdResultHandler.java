/*
 * A Handler whose fixed mode decides how each message is handled. Modes 3, 4 and 5 each wrap the
 * message's map payload in a PayResult, read its result and log its status under a different tag.
 * Any other mode falls back to the default Handler behaviour.
 */
package app.ids;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.online.main.bean.PayResult;

import java.util.Map;

public class IdResultHandler extends Handler {

    public final int mode;

    /**
     * With no looper given, the Handler binds to the calling thread's looper, so that thread must
     * have one.
     */
    public IdResultHandler(final int mode) {
        super();
        this.mode = mode;
    }

    public IdResultHandler(final Looper looper, final int mode) {
        super(looper);
        this.mode = mode;
    }

    public IdResultHandler(final Looper looper, final Callback callback, final int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.mode) {
            case 3: {
                // In modes 3 to 5, message.obj is cast to Map, so a non-Map object fails with
                // ClassCastException.
                final PayResult payResult2 = new PayResult((Map) message.obj);
                // The returned result is not kept; only the status reaches the log.
                payResult2.getResult();
                Log.d("MemberCenterActivity", "handleMessage: " + payResult2.getResultStatus());
                break;
            }
            case 4: {
                final PayResult payResult3 = new PayResult((Map) message.obj);
                payResult3.getResult();
                Log.d("RechargeActActivity", "handleMessage: " + payResult3.getResultStatus());
                break;
            }
            case 5: {
                final PayResult payResult4 = new PayResult((Map) message.obj);
                payResult4.getResult();
                Log.d("RechargeActivity", "handleMessage: " + payResult4.getResultStatus());
                break;
            }
            default:
                super.handleMessage(message);
                break;
        }
    }


}
