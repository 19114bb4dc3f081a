package app.callback;

import android.os.ConditionVariable;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.FocusMeteringResult;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.common.util.concurrent.ListenableFuture;
import com.luck.lib.camerax.CustomCameraView;
import com.online.common.glide.ImgLoader;
import com.online.common.utils.KeyboardUtils;
import com.online.main.activity.UploadIDCardActivity;
import com.online.main.activity.VerificationCodeActivity;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

import app.camera.PreviewTouchHandler;
import app.checks.Preconditions;
import pay.config.DynamicConfigLoader;
import app.core.CoroutineStarter;
import app.core.PayLauncher;
import app.core.ResultCallback;
import app.queue.ListenerQueue;
import app.session.BizContext;
import app.stats.StatLogger;
import app.tasks.CancelListener;
import app.tasks.CompletableTask;
import app.tasks.CompleteListener;
import app.tasks.ContinuationListener;
import app.tasks.FailureListener;
import app.tasks.ListenerEntry;
import app.tasks.SuccessContinuation;
import app.tasks.SuccessListener;
import app.tasks.Task;
import app.tasks.TaskRunners;
import app.util2.CommonUtil;

// 合并的 Runnable：按 kind 执行对应的任务
public final class DispatchRunnable implements java.lang.Runnable {
    /**
     * The meaning and type of target and payload depend on kind, and each case casts them. A
     * mismatched pair throws ClassCastException when run.
     */
    public final int kind;
    public final java.lang.Object target;
    public final java.lang.Object payload;

    public DispatchRunnable(int kind, java.lang.Object target, java.lang.Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            // 身份证 OCR 结果回填到页面
            case 0: {
                //OCR侧认证结果
                com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult idCardResult =
                        (com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult) payload;

                // A null scan result leaves the page unchanged.
                if (idCardResult != null) {
                    IdCardScanListener scanListener = (IdCardScanListener) target;
                        // Type is the value given to IdCardSignCallback. 0 fills the front side
                        // and any other value fills the back side.
                        if (scanListener.outer.outer.type == 0) {
                            // 正面
                            scanListener.outer.outer.activity.frontResult = idCardResult;
                            scanListener.outer.outer.activity.frontCardImage.setVisibility(View.INVISIBLE);
                            scanListener.outer.outer.activity.frontCardHint.setVisibility(View.INVISIBLE);
                            scanListener.outer.outer.activity.frontUploadLayout.setVisibility(View.VISIBLE);
                            scanListener.outer.outer.activity.nameInput.setText(scanListener.outer.outer.activity.frontResult.name);
                            scanListener.outer.outer.activity.idCardInput.setText(scanListener.outer.outer.activity.frontResult.cardNum);
                            scanListener.outer.outer.activity.frontHintText.setText(scanListener.outer.outer.activity.frontResult.address);
                            ImgLoader.display(UploadIDCardActivity.frontImageContext(scanListener.outer.outer.activity),
                                    scanListener.outer.outer.activity.frontResult.frontCropSrc, scanListener.outer.outer.activity.clearFrontIcon);
                        } else {
                            // 背面
                            scanListener.outer.outer.activity.backResult = idCardResult;
                            scanListener.outer.outer.activity.backPhoto.setVisibility(View.INVISIBLE);
                            scanListener.outer.outer.activity.backPhotoIcon.setVisibility(View.INVISIBLE);
                            scanListener.outer.outer.activity.backUploadLayout.setVisibility(View.VISIBLE);
                            scanListener.outer.outer.activity.authorityText.setText(scanListener.outer.outer.activity.backResult.office);
                            String time = scanListener.outer.outer.activity.backResult.validDate;
                            // Only a 17-character range is reformatted. For example,
                            // "20150101-20350101" becomes "2015/01/01 —— 2035/01/01". Any other
                            // value is shown as it is.
                            if (time != null && time.contains("-") && time.length() == 17) {
                                String[] times = time.split("-");
                                if (times.length == 2) {
                                    String startTime = times[0];
                                    String endTime = times[1];
                                    // An end part shorter than 8 characters is replaced by a fixed
                                    // date, so substring(0, 8) below cannot throw.
                                    if (endTime.length() < 8) {
                                        endTime = "21000101";
                                    }
                                    time = startTime.substring(0, 4) + "/" + startTime.substring(4, 6) + "/" + startTime.substring(6, 8)
                                            + " —— " + endTime.substring(0, 4) + "/" + endTime.substring(4, 6) + "/" + endTime.substring(6, 8);
                                }
                            }
                            scanListener.outer.outer.activity.backHintText.setText(time);
                            ImgLoader.display(UploadIDCardActivity.backImageContext(scanListener.outer.outer.activity),
                                    scanListener.outer.outer.activity.backResult.backCropSrc, scanListener.outer.outer.activity.clearBackIcon);
                        }

                        // The submit button is fully opaque only once both sides hold a result.
                        // Only its alpha changes; it stays enabled.
                        if (scanListener.outer.outer.activity.frontResult != null && scanListener.outer.outer.activity.backResult != null) {
                            scanListener.outer.outer.activity.submitButton.setAlpha(1.0f);
                        } else {
                            scanListener.outer.outer.activity.submitButton.setAlpha(0.3f);
                        }
                }
                return;
            }
            // 弹出软键盘并触发按钮点击
            case 1: {
                VerificationCodeActivity outer = (VerificationCodeActivity) target;
                // Payload must be the EditText that receives focus. The countdown button is
                // clicked right after the keyboard is shown.
                KeyboardUtils.showKeyboard(VerificationCodeActivity.keyboardContext(outer), (EditText) payload);
                outer.countDownButton.performClick();
                return;
            }
            // 在 Handler 线程上以 Unit 非调度地恢复协程
            case 2: {
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuationImpl) payload).resumeUndispatched((HandlerContext) target, unit);
                return;
            }
            // 选择成功时以可取消方式启动超时块
            case 3: {
                kotlinx.coroutines.selects.c_2 select = (kotlinx.coroutines.selects.c_2) payload;
                if (select.x()) {
                    // The block is started only after select.x() returns true.
                    CoroutineStarter.startCancellable((Function1) target, select);
                }
                return;
            }
            // 获取相机提供者并绑定用例
            case 4: {
                CustomCameraView cameraView = (CustomCameraView) target;
                try {
                    ListenableFuture<ProcessCameraProvider> orig =
                            (ListenableFuture<ProcessCameraProvider>) payload;
                    // get() blocks until the provider future completes. Any failure is only
                    // printed, and f() is then not called.
                    cameraView.d = orig.get();
                    cameraView.f();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // 根据对焦结果显示成功/失败
            case 5: {
                PreviewTouchHandler touchHandler = (PreviewTouchHandler) target;
                try {
                    ListenableFuture<FocusMeteringResult> orig =
                            (ListenableFuture<FocusMeteringResult>) payload;
                    // Failures and cancellation of the focus future are swallowed, so the
                    // indicator stays as it was.
                    FocusMeteringResult result = orig.get();
                    // The indicator is marked to disappear before the success or failure state is
                    // shown.
                    touchHandler.cameraView.P_3.setDisappear(true);
                    if (result.isFocusSuccessful()) {
                        touchHandler.cameraView.P_3.d();
                    } else {
                        touchHandler.cameraView.P_3.c();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            // 页面未创建时记录错误，并按配置返回取消结果
            case 6: {
                PayLauncher launcher = (PayLauncher) target;
                BizContext bizContext = launcher.bizContext;
                // A null context does nothing. The event is logged only while the page has not
                // been created.
                if (bizContext != null && !bizContext.activityCreated) {
                    StatLogger.logEvent(bizContext, "biz", "ErrActNotCreated", "");
                    if (DynamicConfigLoader.getInstance().cancelOnTimeout) {
                        // The flag is set before the callback runs, so the callback can already
                        // see the timeout cancel.
                        launcher.bizContext.canceledByTimeout = true;
                        String msg = CommonUtil.buildCancelledMessage();
                        ((ResultCallback) payload).onResult(msg);
                    }
                }
                return;
            }
            // 执行任务后打开条件变量，唤醒等待线程
            case 7: {
                ConditionVariable conditionVariable = (ConditionVariable) target;
                // Opening in finally wakes a thread blocked on the condition variable even when
                // the runnable throws. The exception still propagates.
                try {
                    ((Runnable) payload).run();
                } finally {
                    conditionVariable.open();
                }
                return;
            }
            // 以续体结果完成下游任务（取消/失败/成功）
            case 8: {
                CompletableTask task = (CompletableTask) payload;
                // A canceled source cancels the result without running the continuation. Failed
                // sources still reach it.
                if (task.canceled) {
                    ((ContinuationListener) target).resultTask.setCanceled();
                } else {
                    java.lang.Object result;
                    try {
                        result = ((ContinuationListener) target).continuation.then(task);
                    } catch (RuntimeExecutionException e) {
                        // A wrapped Exception is unwrapped to its cause. A non-Exception cause
                        // keeps the wrapper.
                        if (e.getCause() instanceof java.lang.Exception) {
                            ((ContinuationListener) target).resultTask.setException((java.lang.Exception) e.getCause());
                        } else {
                            ((ContinuationListener) target).resultTask.setException(e);
                        }
                        return;
                    } catch (java.lang.Exception e2) {
                        ((ContinuationListener) target).resultTask.setException(e2);
                        return;
                    }
                    ((ContinuationListener) target).resultTask.setResult(result);
                }
                return;
            }
            // 续体返回的任务完成后，把结果传给下游
            case 9: {
                ContinuationListener taskAndCamera = (ContinuationListener) target;
                Task taskToLink;
                try {
                    // The continuation returns a task whose outcome becomes the outcome of
                    // resultTask.
                    taskToLink = (Task) taskAndCamera.continuation.then((Task) payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof java.lang.Exception) {
                        taskAndCamera.resultTask.setException((java.lang.Exception) e.getCause());
                    } else {
                        taskAndCamera.resultTask.setException(e);
                    }
                    return;
                } catch (java.lang.Exception e) {
                    taskAndCamera.resultTask.setException(e);
                    return;
                }
                // A null task is turned into a failure instead of leaving resultTask pending.
                if (taskToLink == null) {
                    taskAndCamera.onFailure(new java.lang.NullPointerException("Continuation returned null"));
                    return;
                }
                // Listeners run on the immediate executor. Each queue add is followed by
                // flushIfComplete, so an already finished task still notifies. taskToLink must be
                // a CompletableTask, otherwise the cast throws.
                androidx.camera.core.impl.utils.executor.a executor = TaskRunners.immediate;
                taskToLink.addSuccessListener(executor, taskAndCamera);
                CompletableTask completed = (CompletableTask) taskToLink;
                ListenerEntry resolver = new ListenerEntry(executor, (FailureListener) taskAndCamera);
                ListenerQueue listeners = completed.listeners;
                listeners.add(resolver);
                completed.flushIfComplete();
                listeners.add(new ListenerEntry(executor, (CancelListener) taskAndCamera));
                completed.flushIfComplete();
                return;
            }
            // 通知完成监听器
            case 10: {
                // The listener is read and called under the entry's lock. A null listener is
                // skipped.
                synchronized (((ListenerEntry) target).lock) {
                    CompleteListener onCompleteListener = (CompleteListener) ((ListenerEntry) target).listener;
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete((Task) payload);
                    }
                }
                return;
            }
            // 通知失败监听器
            case 11: {
                synchronized (((ListenerEntry) target).lock) {
                    FailureListener onFailureListener = (FailureListener) ((ListenerEntry) target).listener;
                    if (onFailureListener != null) {
                        java.lang.Exception exception = ((Task) payload).getException();
                        // A failed task must carry an exception.
                        Preconditions.checkNotNull(exception);
                        onFailureListener.onFailure(exception);
                    }
                }
                return;
            }
            // 通知成功监听器
            case 12: {
                synchronized (((ListenerEntry) target).lock) {
                    SuccessListener onSuccessListener = (SuccessListener) ((ListenerEntry) target).listener;
                    if (onSuccessListener != null) {
                        onSuccessListener.onSuccess(((Task) payload).getResult());
                    }
                }
                return;
            }
            // 以成功结果执行续体，续体返回的任务完成后把结果传给下游
            case 13: {
                ListenerEntry taskAndCamera = (ListenerEntry) target;
                Task taskToLink;
                try {
                    // For this kind, the entry's lock field holds the SuccessContinuation. Only
                    // the source's result is passed on, and getResult() failures land in the
                    // catches below.
                    SuccessContinuation successContinuation = (SuccessContinuation) taskAndCamera.lock;
                    taskToLink = successContinuation.then(((Task) payload).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof java.lang.Exception) {
                        taskAndCamera.onFailure((java.lang.Exception) e.getCause());
                    } else {
                        taskAndCamera.onFailure(e);
                    }
                    return;
                } catch (CancellationException e) {
                    taskAndCamera.onCanceled();
                    return;
                } catch (java.lang.Exception e) {
                    taskAndCamera.onFailure(e);
                    return;
                }
                if (taskToLink == null) {
                    taskAndCamera.onFailure(new java.lang.NullPointerException("Continuation returned null"));
                    return;
                }
                androidx.camera.core.impl.utils.executor.a executor = TaskRunners.immediate;
                taskToLink.addSuccessListener(executor, taskAndCamera);
                CompletableTask completed = (CompletableTask) taskToLink;
                ListenerEntry resolver = new ListenerEntry(executor, (FailureListener) taskAndCamera);
                ListenerQueue listeners = completed.listeners;
                listeners.add(resolver);
                completed.flushIfComplete();
                listeners.add(new ListenerEntry(executor, (CancelListener) taskAndCamera));
                completed.flushIfComplete();
                return;
            }
            // 执行 Callable，Exception 直接作为失败，其他 Throwable 包装成 RuntimeException
            default: {
                // Every kind outside 0–13 runs target as a Callable. Throwables that are not
                // Exceptions are wrapped, so the task always completes.
                CompletableTask task = (CompletableTask) payload;
                try {
                    task.setResult(((Callable) target).call());
                } catch (java.lang.Exception e2) {
                    task.setException(e2);
                } catch (java.lang.Throwable e) {
                    task.setException(new java.lang.RuntimeException(e));
                }
            }
        }
    }

    /**
     * Takes payload before target, the reverse order of the three-argument constructor.
     */
    public DispatchRunnable(int kind, java.lang.Object payload, java.lang.Object target, boolean swapped) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
