package app.ids;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.loader.content.ModernAsyncTask$Status;
import androidx.loader.content.f_2;
import androidx.loader.content.g_2;

import app.env.AppEnv;
import app.identifier2.IdentifierManager;
import com.online.main.bean.PayResult;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The mode passed at construction selects which branch of handleMessage runs.
 */
public class IdResultHandler extends Handler {

    public final int mode;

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
            case 0:
                // Only what 11 is handled; any other what logs and returns without notifying the
                // lock, so a waiter is not woken.
                if (message.what == 11) {
                    int type = message.getData().getInt("type");
                    String value = message.getData().getString("appid");
                    try {
                        // If queryId throws, the error is logged, the stored ids stay unchanged,
                        // and the lock is still notified below.
                        value = AvatarListAdapter.idClient.queryId(type, value);
                        // Types 3, 4 and 5 only log a null result. Type 0 stores the value even
                        // when null. Types 1 and 2 keep the previous value on null and report the
                        // stored one anyway.
                        switch (type) {
                            case 4: {
                                break;
                            }
                            case 3: {
                                if (value != null) {
                                    break;
                                }
                                Log.e("VMS_SDK_Client", "get udid failed");
                                break;
                            }
                            case 2: {
                                if (value != null) {
                                    AvatarListAdapter.aaid = value;
                                } else {
                                    Log.e("VMS_SDK_Client", "get aaid failed");
                                }
                                AvatarListAdapter.report(10, AvatarListAdapter.aaid);
                                break;
                            }
                            case 1: {
                                if (value != null) {
                                    AvatarListAdapter.vaid = value;
                                } else {
                                    Log.e("VMS_SDK_Client", "get vaid failed");
                                }
                                AvatarListAdapter.report(9, AvatarListAdapter.vaid);
                                break;
                            }
                            case 0: {
                                AvatarListAdapter.oaid = value;
                                AvatarListAdapter.report(8, AvatarListAdapter.oaid);
                                break;
                            }
                            case 5: {
                                if (value != null) {
                                    break;
                                }
                                Log.e("VMS_SDK_Client", "get guid failed");
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("VMS_SDK_Client", "readException:" + e.toString());
                    }
                    // notify wakes one thread waiting on the lock, and it runs whether the query
                    // succeeded or threw.
                    synchronized (AvatarListAdapter.lock) {
                        AvatarListAdapter.lock.notify();
                    }
                    return;
                }
                Log.e("VMS_SDK_Client", "message type valid");
                return;
            case 1: {
                // message.obj must be an f_2, or the cast throws.
                final f_2 taskResult = (f_2) message.obj;
                switch (message.what) {
                    case 2: {
                        // Besides failing on a null a, this message has no effect.
                        taskResult.a.getClass();
                        break;
                    }
                    case 1: {
                        final g_2 task = taskResult.a;
                        // The result is the first element of b.
                        final Object o = taskResult.b[0];
                        // The latch is released whether or not dispatching the result throws.
                        if (task.e.get()) {
                            // A set e flag routes the result to dispatchOnCancelled; otherwise it
                            // goes to dispatchOnLoadComplete.
                            final androidx.loader.content.a loadTask = (androidx.loader.content.a) task;
                            final CountDownLatch done = loadTask.i;
                            try {
                                loadTask.k.dispatchOnCancelled(loadTask, o);
                            } finally {
                                done.countDown();
                            }
                        } else {
                            final androidx.loader.content.a loadTask = (androidx.loader.content.a) task;
                            final CountDownLatch done = loadTask.i;
                            try {
                                loadTask.k.dispatchOnLoadComplete(loadTask, o);
                            } finally {
                                done.countDown();
                            }
                        }
                        // If either dispatch throws, the latch is still released, but the status
                        // is never set to FINISHED.
                        task.d = ModernAsyncTask$Status.FINISHED;
                        break;
                    }
                }
                break;
            }
            case 3: {
                // message.obj must be a Map. Only the result status is logged; the return value of
                // getResult is discarded.
                final PayResult payResult2 = new PayResult((Map) message.obj);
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
            case 6: {
                if (message.what == 11) {
                    int type = message.getData().getInt("type");
                    String appid = message.getData().getString("appid");
                    AppEnv dbHelper = IdentifierManager.dbHelper;
                    String value = null;
                    // Picks the identifier provider row for the requested id type.
                    Uri uri = type != 0
                            ? type != 1
                            ? type != 2
                            ? type != 4 ? null : Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS")
                            : Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + appid)
                            : Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + appid)
                            : Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                    Cursor cursor = dbHelper.context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            value = cursor.getString(cursor.getColumnIndex("value"));
                        }
                        cursor.close();
                    } else {
                        Log.d("VMS_IDLG_SDK_DB", "return cursor is null,return");
                    }
                    // Set before notify so the woken thread sees this result. A null overwrites
                    // any earlier value.
                    IdentifierManager.pendingId = value;
                    synchronized (IdentifierManager.lock) {
                        IdentifierManager.lock.notify();
                    }
                    return;
                }
                Log.e("VMS_IDLG_SDK_Client", "message type valid");
                break;
            }
            default:
                // Any other mode falls back to the default Handler behaviour.
                super.handleMessage(message);
                break;
        }
    }


}
