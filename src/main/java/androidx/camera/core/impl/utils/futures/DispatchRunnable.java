package androidx.camera.core.impl.utils.futures;

import android.app.Application;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.core.app.BundleCompat;
import androidx.core.app.n;
import androidx.core.app.o_2;
import androidx.core.util.Consumer;
import androidx.media.r_2;
import androidx.work.Worker;
import androidx.work.impl.utils.futures.SettableFuture;

import api.ApiClient;
import app.binding.BinderProxy;
import binding.Checks;
import binding.IAccountAccessor;
import app.callback.PayHttpCallback;
import app.callback.RechargeActPayCallback;
import app.callback.RechargeOrderCallback;
import app.callback.RechargePayCallback;
import app.callback.RechargePayCallback2;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.thread.CancelableCountDownLatch;
import com.alipay.sdk.app.PayTask;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.google.android.gms.cloudmessaging.zzq;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.m_2;
import com.google.common.util.concurrent.s_2;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;
import com.online.common.event.VideoCardAliEvent;
import com.online.common.utils.KeyboardUtils;
import com.online.main.activity.MemberCenterActivity;
import com.online.main.activity.SearchUserActivity;
import com.online.main.bean.DaPayBean;

import command.CommandMessage;
import failureaccess.InternalFutureFailureAccess;
import ipc.ConnectionTask;
import ipc.MessengerConnection;
import ipc.PendingRequest;
import app.concurrent.LatchCallback;
import listeners.ListenerHolder;
import objects.ToStringHelper;
import processor.CommandProcessor;
import push.PushService;
import push.PushServiceHolder;
import report.DataReporter;
import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.util.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/* Runs one of several small tasks, selected by kind, on the two objects it holds. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run() takes. Every branch casts first and second without checking, so
     * each caller must pair kind with the types that branch expects. A mismatch shows up as a
     * ClassCastException when run() executes.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Counts the latch down only when the holder still has a listener, read under holder.lock.
     * getResult() runs first, so if it throws, the latch is not counted down.
     */
    private final void completeAndCountDown() {
        {
            ListenerHolder holder = (ListenerHolder) this.second;
            synchronized (holder.lock) {
                LatchCallback latchCallback = (LatchCallback) holder.listener;
                if (latchCallback != null) {
                    ((Task) this.first).getResult();
                    latchCallback.latch.countDown();
                }
            }
        }
    }

    /* Takes the two objects in reverse order. */
    public DispatchRunnable(int kind, Object second, Object first, boolean swapped) {
        // The boolean only selects this overload; its value is never read.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind not listed below, including an unknown value, reaches the default branch.
        switch (this.kind) {
            case 21:
                completeAndCountDown();
                return;
            // The listener is read and called while holder.lock is held, so onComplete runs inside
            // that lock. A null listener makes this a no-op.
            case 19:
                ListenerHolder holder = (ListenerHolder) this.second;
                synchronized (holder.lock) {
                    OnCompleteListener onCompleteListener = (OnCompleteListener) holder.listener;
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete((Task) this.first);
                    }
                }
                return;
            case 20:
                ListenerHolder latchHolder = (ListenerHolder) this.second;
                synchronized (latchHolder.lock) {
                    LatchCallback latchCallback = (LatchCallback) latchHolder.listener;
                    // Same pattern as kind 21, but getException() is called before the count-down.
                    if (latchCallback != null) {
                        ((Task) this.first).getException();
                        latchCallback.latch.countDown();
                    }
                }
                return;
            case 10:
                Postcard postcard = (Postcard) this.first;
                InterceptorCallback interceptorCallback = (InterceptorCallback) this.second;
                // There is one latch count per entry in b_2.f, so the count reaches zero only
                // after each entry has counted down.
                CancelableCountDownLatch countDownLatch = new CancelableCountDownLatch(com.alibaba.android.arouter.core.b_2.f.size());
                try {
                    InterceptorServiceImpl._execute(0, countDownLatch, postcard);
                    // The wait is bounded by the postcard timeout, in seconds. A count still above
                    // zero means the wait timed out, and that check wins over the tag. A non-null
                    // tag must be a Throwable; any other type throws ClassCastException, which the
                    // catch below passes to onInterrupt. An interrupted await takes the same
                    // catch.
                    countDownLatch.await(postcard.getTimeout(), TimeUnit.SECONDS);
                    if (countDownLatch.getCount() > 0) {
                        interceptorCallback.onInterrupt(new HandlerException("The interceptor processing timed out."));
                    } else if (postcard.getTag() != null) {
                        interceptorCallback.onInterrupt((Throwable) postcard.getTag());
                    } else {
                        interceptorCallback.onContinue(postcard);
                    }
                    return;
                } catch (Exception e) {
                    interceptorCallback.onInterrupt(e);
                    return;
                }
            case 11:
                // The same b_2 object is cast twice. The order is: unblock, set c.c, remove the
                // draw listener, then clear c.b.
                HardwareConfigState.getInstance().unblockHardwareBitmaps();
                com.bumptech.glide.manager.b_2 drawTarget = (com.bumptech.glide.manager.b_2) this.second;
                drawTarget.c.c = true;
                drawTarget.b.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.first);
                com.bumptech.glide.manager.b_2 clearTarget = (com.bumptech.glide.manager.b_2) this.second;
                clearTarget.c.b.clear();
                return;
            // Cases 23 to 28 differ only in which activity builds the PayTask and which handler
            // receives the result. payV2 blocks until the payment flow returns, so the result map
            // is handed to the handler as Message.obj and is handled on that handler's thread.
            case 26:
                RechargePayCallback rechargePayCallback = (RechargePayCallback) this.second;
                Map<String, String> rechargePayResult = new PayTask(rechargePayCallback.owner.activity).payV2(
                        ((DaPayBean) this.first).getOrderInfo(), true);
                Message rechargePayMessage = new Message();
                rechargePayMessage.obj = rechargePayResult;
                rechargePayCallback.owner.activity.payHandler.sendMessage(rechargePayMessage);
                return;
            case 28:
                RechargeOrderCallback rechargeOrderCallback = (RechargeOrderCallback) this.second;
                Map<String, String> rechargeOrderResult = new PayTask(rechargeOrderCallback.activity).payV2(
                        ((DaPayBean) this.first).getOrderInfo(), true);
                Message rechargeOrderMessage = new Message();
                rechargeOrderMessage.obj = rechargeOrderResult;
                rechargeOrderCallback.activity.payHandler.sendMessage(rechargeOrderMessage);
                return;
            case 25:
                RechargeActPayCallback rechargeActPayCallback = (RechargeActPayCallback) this.second;
                Map<String, String> rechargeActResult = new PayTask(rechargeActPayCallback.activity).payV2(
                        ((DaPayBean) this.first).getOrderInfo(), true);
                Message rechargeActMessage = new Message();
                rechargeActMessage.obj = rechargeActResult;
                rechargeActPayCallback.activity.alipayHandler.sendMessage(rechargeActMessage);
                return;
            case 24:
                PayHttpCallback payHttpCallback = (PayHttpCallback) this.second;
                Map<String, String> payHttpResult = new PayTask(payHttpCallback.parent.activity).payV2(
                        ((DaPayBean) this.first).getOrderInfo(), true);
                Message payHttpMessage = new Message();
                payHttpMessage.obj = payHttpResult;
                payHttpCallback.parent.activity.alipayHandler.sendMessage(payHttpMessage);
                return;
            case 27:
                RechargePayCallback2 rechargePayCallback2 = (RechargePayCallback2) this.second;
                Map<String, String> rechargePay2Result = new PayTask(rechargePayCallback2.activity).payV2(
                        ((DaPayBean) this.first).getOrderInfo(), true);
                Message rechargePay2Message = new Message();
                rechargePay2Message.obj = rechargePay2Result;
                rechargePayCallback2.activity.payHandler.sendMessage(rechargePay2Message);
                return;
            case 23:
                VideoCardAliEvent videoCardAliEvent = (VideoCardAliEvent) this.first;
                MemberCenterActivity memberCenterActivity = (MemberCenterActivity) this.second;
                Map<String, String> memberCenterResult = new PayTask(memberCenterActivity).payV2(
                        videoCardAliEvent.getOrderInfo(), true);
                Message memberCenterMessage = new Message();
                memberCenterMessage.obj = memberCenterResult;
                memberCenterActivity.tabHelper.sendMessage(memberCenterMessage);
                return;
            // Any Throwable from getForegroundInfo(), Errors included, completes the future
            // exceptionally, so the future is always completed here.
            case 9:
                SettableFuture settableFuture = (SettableFuture) this.first;
                try {
                    settableFuture.set(((Worker) this.second).getForegroundInfo());
                    return;
                } catch (Throwable t) {
                    settableFuture.setException(t);
                    return;
                }
            case 6:
                try {
                    // Prefers the three-argument method d when it is present and falls back to the
                    // two-argument e.
                    Method method = o_2.d;
                    Object receiver = this.first;
                    Object token = this.second;
                    if (method != null) {
                        method.invoke(receiver, token, false, "AppCompat recreation");
                        return;
                    } else {
                        o_2.e.invoke(receiver, token, false);
                        return;
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are dropped silently. Exceptions
                    // thrown inside the invoked method arrive wrapped in InvocationTargetException
                    // and end up in the logging branch below.
                    if (e.getClass() != RuntimeException.class || e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            case 4:
                ((n) this.first).b = this.second;
                return;
            case 5:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((n) this.second);
                return;
            case 2:
                // The null checks run in order (message, service, callback), and each one logs and
                // returns. Every path below returns, so this case never falls through into case
                // 18.
                CommandProcessor commandProcessor = (CommandProcessor) this.second;
                PushService pushService = PushServiceHolder.instance;
                CommandMessage commandMessage = (CommandMessage) this.first;
                commandProcessor.getClass();
                if (commandMessage == null) {
                    androidx.camera.core.impl.utils.executor.k_2.i("message is null , please check param of parseCommandMessage(2)");
                    return;
                }
                if (pushService == null) {
                    androidx.camera.core.impl.utils.executor.k_2.i("pushService is null , please check param of parseCommandMessage(2)");
                    return;
                }
                ICallBackResultService iCallBackResultService = pushService.callback;
                if (iCallBackResultService == null) {
                    androidx.camera.core.impl.utils.executor.k_2.i("pushService.getPushCallback() is null , please check param of parseCommandMessage(2)");
                    return;
                }
                switch (commandMessage.command) {
                    case 12287:
                        iCallBackResultService.onError(commandMessage.responseCode, commandMessage.content, commandMessage.packageName, commandMessage.miniPackageName);
                        return;
                    case 12289:
                        // registerId is stored only when responseCode is 0, and before onRegister,
                        // so the callback can already read it. onRegister fires for every code.
                        int registerCode = commandMessage.responseCode;
                        if (registerCode == 0) {
                            pushService.registerId = commandMessage.content;
                        }
                        iCallBackResultService.onRegister(registerCode, commandMessage.content, commandMessage.packageName, commandMessage.miniPackageName);
                        return;
                    case 12290:
                        iCallBackResultService.onUnRegister(commandMessage.responseCode, commandMessage.packageName, commandMessage.miniPackageName);
                        return;
                    default:
                        // Commands not handled explicitly in either switch are ignored.
                        switch (commandMessage.command) {
                            case 12298:
                                iCallBackResultService.onSetPushTime(commandMessage.responseCode, commandMessage.content);
                                return;
                            case 12299:
                            case 12300:
                            case 12301:
                            case 12302:
                            case 12303:
                            case 12304:
                            case 12305:
                            case 12307:
                            case 12308:
                            case 12310:
                            case 12311:
                            case 12312:
                            case 12313:
                            case 12314:
                            case 12315:
                            default:
                                return;
                            case 12306:
                                iCallBackResultService.onGetPushStatus(commandMessage.responseCode, AppUtils.parseIntSafe(commandMessage.content));
                                return;
                            case 12309:
                                iCallBackResultService.onGetNotificationStatus(commandMessage.responseCode, AppUtils.parseIntSafe(commandMessage.content));
                                return;
                            // Both commands report through the same optional callback; without it
                            // the response is dropped.
                            case 12316:
                            case 12317:
                                ISetAppNotificationCallBackService iSetAppNotificationCallBackService = pushService.setNotificationCallback;
                                if (iSetAppNotificationCallBackService != null) {
                                    iSetAppNotificationCallBackService.onSetAppNotificationSwitch(commandMessage.responseCode);
                                    return;
                                }
                                return;
                            case 12318:
                                // Missing or non-numeric content leaves switchState at 0 instead
                                // of failing, because the empty catch absorbs the
                                // NumberFormatException that parseInt throws.
                                int switchState = 0;
                                try {
                                    switchState = Integer.parseInt(commandMessage.content);
                                } catch (Exception ignored) {
                                }
                                IGetAppNotificationCallBackService iGetAppNotificationCallBackService = pushService.getNotificationCallback;
                                if (iGetAppNotificationCallBackService != null) {
                                    iGetAppNotificationCallBackService.onGetAppNotificationSwitch(commandMessage.responseCode, switchState);
                                    return;
                                }
                                return;
                        }
                }
            case 18:
                MessengerConnection ipcConnection = (MessengerConnection) this.first;
                // Everything below runs under the connection's monitor. Only a request still
                // registered under requestId is timed out; if it is gone, this is a no-op. The
                // request is removed before fail(), and unbindIfIdle() runs last so the idle check
                // no longer counts it.
                int requestId = ((PendingRequest) this.second).requestId;
                synchronized (ipcConnection) {
                    PendingRequest pendingRequest = (PendingRequest) ipcConnection.requests.get(requestId);
                    if (pendingRequest != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        ipcConnection.requests.remove(requestId);
                        pendingRequest.fail(new zzq("Timed out waiting for response", null));
                        ipcConnection.unbindIfIdle();
                    }
                }
                return;
            case 14:
                // Fast path: when the future is a g_2 whose state is a b_2, the failure is read
                // straight from that state and delivered without calling get.
                Future callbackFuture = (Future) this.first;
                com.google.common.util.concurrent.FutureCallback guavaCallback = (com.google.common.util.concurrent.FutureCallback) this.second;
                Throwable fastFailure = null;
                if (callbackFuture instanceof InternalFutureFailureAccess) {
                    m_2 abstractFuture = (m_2) (InternalFutureFailureAccess) callbackFuture;
                    abstractFuture.getClass();
                    if (abstractFuture instanceof com.google.common.util.concurrent.g_2) {
                        Object state = abstractFuture.b;
                        if (state instanceof com.google.common.util.concurrent.b_2) {
                            fastFailure = ((com.google.common.util.concurrent.b_2) state).a;
                        }
                    }
                    if (fastFailure != null) {
                        guavaCallback.onFailure(fastFailure);
                        return;
                    }
                }
                Object futureValue;
                try {
                    // This must run only after callbackFuture is done, as the check's message
                    // states. ExecutionException is unwrapped to its cause. Errors and
                    // RuntimeExceptions, CancellationException included, go to onFailure as they
                    // are.
                    com.google.common.base.n.r(callbackFuture.isDone(), "Future was expected to be done: %s", callbackFuture);
                    futureValue = s_2.g(callbackFuture);
                } catch (ExecutionException e) {
                    guavaCallback.onFailure(e.getCause());
                    return;
                } catch (Error | RuntimeException e) {
                    guavaCallback.onFailure(e);
                    return;
                }
                guavaCallback.onSuccess(futureValue);
                return;
            case 0:
                Object doneValue;
                // Same delivery as kind 14, except that an ExecutionException with a null cause is
                // passed on whole, so onFailure never receives null.
                try {
                    doneValue = Futures.getDone((Future) this.first);
                } catch (Error | RuntimeException e) {
                    ((FutureCallback) this.second).onFailure(e);
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        ((FutureCallback) this.second).onFailure(e);
                        return;
                    } else {
                        ((FutureCallback) this.second).onFailure(cause);
                        return;
                    }
                }
                ((FutureCallback) this.second).onSuccess(doneValue);
                return;
            case 22:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
                try {
                    // Only Exceptions become the task's failure. An Error thrown by call()
                    // propagates out of run() and leaves the task unset.
                    taskCompletionSource.setResult(((Callable) this.second).call());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 12:
                p_2 connector = (p_2) this.second;
                // If there is no client entry for connector.c, the result is dropped.
                com.google.android.gms.common.api.internal.n clientEntry = (com.google.android.gms.common.api.internal.n) connector.g.k.get(connector.c);
                if (clientEntry != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.first;
                    // A c of 0 counts as success; any other result is passed to the entry's m
                    // unchanged.
                    if (connectionResult.c == 0) {
                        connector.f = true;
                        ApiClient client = connector.b;
                        // When sign-in is required, the service is fetched only once an account
                        // accessor d is stored. Otherwise it is fetched now with the client's own
                        // scopes, and a SecurityException there disconnects the client and reports
                        // ConnectionResult(10) to the entry.
                        if (client.requiresSignIn()) {
                            if (connector.f) {
                                IAccountAccessor accountAccessor = connector.d;
                                if (accountAccessor != null) {
                                    client.getRemoteService(accountAccessor, connector.e);
                                }
                            }
                            return;
                        }
                        try {
                            client.getRemoteService(null, client.getScopes());
                            return;
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            client.disconnect("Failed to get service from broker.");
                            clientEntry.m(new ConnectionResult(10), null);
                            return;
                        }
                    }
                    clientEntry.m(connectionResult, null);
                    return;
                }
                return;
            case 13:
                zak signInResponse = (zak) this.first;
                v_2 signInCoordinator = (v_2) this.second;
                // Both the sign-in result and the resolve-account result must have a c of 0. Every
                // path ends by disconnecting signInCoordinator.f.
                if (signInResponse.c.c == 0) {
                    zav resolveAccountResponse = signInResponse.d;
                    Checks.checkNotNull(resolveAccountResponse);
                    ConnectionResult accountResult = resolveAccountResponse.d;
                    if (accountResult.c == 0) {
                        p_2 signInConnector = signInCoordinator.g;
                        IBinder accountBinder = resolveAccountResponse.c;
                        IAccountAccessor resolvedAccessor;
                        if (accountBinder == null) {
                            resolvedAccessor = null;
                        } else {
                            // A binder in the same process yields its local interface; otherwise
                            // calls go through a BinderProxy.
                            IInterface queryLocalInterface =
                                    accountBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof IAccountAccessor) {
                                resolvedAccessor = (IAccountAccessor) queryLocalInterface;
                            } else {
                                resolvedAccessor = new BinderProxy(accountBinder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
                            }
                        }
                        signInConnector.getClass();
                        Set scopes;
                        // The accessor and scopes are stored even when f is false, so that kind 12
                        // can use them later. If either one is missing, ConnectionResult(4) is
                        // reported instead.
                        if (resolvedAccessor != null && (scopes = signInCoordinator.d) != null) {
                            signInConnector.d = resolvedAccessor;
                            signInConnector.e = scopes;
                            if (signInConnector.f) {
                                signInConnector.b.getRemoteService(resolvedAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            signInConnector.b(new ConnectionResult(4));
                        }
                        signInCoordinator.f.disconnect();
                    } else {
                        String valueOf = String.valueOf(accountResult);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(valueOf);
                        Log.wtf("SignInCoordinator", sb.toString(), new Exception());
                        signInCoordinator.g.b(accountResult);
                        signInCoordinator.f.disconnect();
                    }
                    return;
                }
                signInCoordinator.g.b(signInResponse.c);

                signInCoordinator.f.disconnect();
                return;
            case 7:
                ((Consumer) this.first).accept(this.second);
                return;
            case 15:
                // Kinds 15 and 16 both end with c(): on success it runs after d(), on failure
                // after logging.
                Object completedValue = this.first;
                com.luck.picture.lib.thread.a simpleTask = (com.luck.picture.lib.thread.a) this.second;
                simpleTask.d(completedValue);
                simpleTask.c();
                return;
            case 16:
                com.luck.picture.lib.thread.a failedTask = (com.luck.picture.lib.thread.a) this.second;
                Throwable error = (Throwable) this.first;
                failedTask.getClass();
                Log.e("ThreadUtils", "onFail: ", error);
                failedTask.c();
                return;
            case 17:
                MessengerConnection boundConnection = (MessengerConnection) this.first;
                IBinder serviceBinder = (IBinder) this.second;
                synchronized (boundConnection) {
                    // A null binder fails the connection with code 0. If wrapping the binder
                    // throws RemoteException, state is left as it was. Only after the messenger is
                    // set does state become 2 and ConnectionTask 1 get queued, both under the
                    // connection's monitor.
                    if (serviceBinder == null) {
                        boundConnection.fail(0, "Null service connection");
                    } else {
                        try {
                            boundConnection.messenger = new com.google.android.gms.common.api.internal.j_2(serviceBinder);
                        } catch (RemoteException e) {
                            boundConnection.fail(0, e.getMessage());
                            return;
                        }
                        boundConnection.state = 2;
                        ((ScheduledExecutorService) boundConnection.client.executor).execute(new ConnectionTask(boundConnection, 1));
                    }
                }
                return;
            case 3:
                // Blocks this thread until the input completes, ignoring interrupts. Cancellation
                // is mirrored with cancel(false) and failure with the unwrapped cause. The finally
                // clears f on every outcome, including when an unchecked exception escapes.
                try {
                    ((a) this.second).set(Futures.getUninterruptibly(
                            (ListenableFuture) this.first));
                    return;
                } catch (CancellationException e) {
                    ((a) this.second).cancel(false);
                    return;
                } catch (ExecutionException e) {
                    ((a) this.second).setException(e.getCause());
                    return;
                } finally {
                    ((a) this.second).f = null;
                }
            case 8:
                r_2 serviceImpl = (r_2) this.second;
                MediaSessionCompat$Token sessionToken = (MediaSessionCompat$Token) this.first;
                // Pending bundles receive the session binder, then the list is cleared even if the
                // binder is null, so those bundles are never retried. setSessionToken runs whether
                // or not any bundles were pending.
                ArrayList pendingBundles = serviceImpl.a;
                if (!pendingBundles.isEmpty()) {
                    IInterface sessionBinder = sessionToken.e();
                    if (sessionBinder != null) {
                        for (Bundle bundle : (ArrayList<Bundle>) pendingBundles) {
                            BundleCompat.putBinder(bundle, "extra_session_binder",
                                    sessionBinder.asBinder());
                        }
                    }
                    pendingBundles.clear();
                }
                serviceImpl.b.setSessionToken((MediaSession.Token) sessionToken.c);
                return;
            case 1:
                // Any Throwable yields a failed result whose resultCode carries the full stack
                // trace. lastResult is replaced on every run, whether or not it succeeds.
                try {
                    DataReporter.lastResult = ((DataReportService) ((DataReporter) this.second).reportService).
              reportData((DataReportRequest) this.first);
                    Log.d("APSecuritySdk", "rpc success");
                    return;
                } catch (Throwable t) {
                    DataReportResult dataReportResult = new DataReportResult();
                    DataReporter.lastResult = dataReportResult;
                    dataReportResult.success = false;
                    StringWriter stringWriter = new StringWriter();
                    t.printStackTrace(new PrintWriter(stringWriter));
                    dataReportResult.resultCode =
                            "static data rpc upload error, " + stringWriter.toString();
                    StringWriter logWriter = new StringWriter();
                    t.printStackTrace(new PrintWriter(logWriter));
                    Log.d("APSecuritySdk", "rpc failed:" + logWriter.toString());
                    return;
                }
            default:
                KeyboardUtils.showKeyboard(SearchUserActivity.getKeyboardTarget((SearchUserActivity) this.second),
                        (EditText) this.first);
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 0 gives "DispatchRunnable," followed by the callback; kind 14 appends the callback
        // through the helper; all other kinds use Object's form.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(DispatchRunnable.class.getSimpleName());
                sb.append(',');
                sb.append((FutureCallback) this.second);
                return sb.toString();
            case 14:
                ToStringHelper helper = com.google.common.base.n.B(this);
                com.google.common.reflect.n valueHolder = new com.google.common.reflect.n(12);
                ((com.google.common.reflect.n) helper.tail).e = valueHolder;
                helper.tail = valueHolder;
                valueHolder.c = (com.google.common.util.concurrent.FutureCallback) this.second;
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
