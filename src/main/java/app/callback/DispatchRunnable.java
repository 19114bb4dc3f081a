/*
 * Runs one of several jobs chosen by kind, with target and payload carrying that job's inputs.
 * Kind 0 fills the ID-card upload page from an OCR scan result, and IdCardScanListener posts it to
 * the UI thread. Kind 1 opens the keyboard on an EditText and clicks the verification page's
 * count-down button. Kind 14 runs a Callable and hands its outcome to a task object. Any other
 * kind does nothing, and each cast assumes the kind was given matching target and payload types,
 * so a mismatch throws ClassCastException.
 */
package app.callback;

import android.view.View;
import android.widget.EditText;


import com.online.common.glide.ImgLoader;
import com.online.common.utils.KeyboardUtils;
import com.online.main.activity.UploadIDCardActivity;
import com.online.main.activity.VerificationCodeActivity;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;




// 合并的 Runnable：按 kind 执行对应的任务
public final class DispatchRunnable implements java.lang.Runnable {
    /**
     * Selects the case in run(); only 0, 1 and 14 have work.
     */
    public final int kind;
    /**
     * Kind 0 uses the IdCardScanListener, kind 1 the VerificationCodeActivity, and kind 14 the
     * Callable.
     */
    public final java.lang.Object target;
    /**
     * Kind 0 uses the scan result, which may be null; kind 1 uses the EditText to focus; kind 14
     * uses the task that receives the outcome.
     */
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

                // A null result leaves the page and the submit button untouched.
                if (idCardResult != null) {
                    IdCardScanListener scanListener = (IdCardScanListener) target;
                        // type is read from the IdCardSignCallback two outer links up: 0 means the
                        // front side was scanned, and any other value means the back.
                        if (scanListener.outer.outer.type == 0) {
                            // 正面
                            scanListener.outer.outer.activity.frontResult = idCardResult;
                            // The front result supplies name, card number and address, the
                            // placeholder views are hidden, the upload layout is shown, and the
                            // cropped front image is loaded into clearFrontIcon.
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
                            // Only a 17-character range such as 20150101-20350101 is reformatted,
                            // here into 2015/01/01 —— 2035/01/01; any other value is shown as it
                            // came.
                            if (time != null && time.contains("-") && time.length() == 17) {
                                String[] times = time.split("-");
                                if (times.length == 2) {
                                    String startTime = times[0];
                                    String endTime = times[1];
                                    // An end part shorter than 8 characters is replaced by
                                    // 21000101, which is shown as 2100/01/01.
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

                        // The submit button is drawn fully opaque only once both sides hold a
                        // result; while either is missing it stays at 0.3 alpha.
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
                // Opens the soft keyboard on the payload EditText; performClick then runs the
                // count-down button's click handler as if the button were tapped.
                KeyboardUtils.showKeyboard(VerificationCodeActivity.keyboardContext(outer), (EditText) payload);
                outer.countDownButton.performClick();
                return;
            }
            // 执行 Callable，Exception 直接作为失败，其他 Throwable 包装成 RuntimeException
            case 14: {
                // Started by AppUtils.submitCallable: runs target and completes the task in payload.
                tasks.TimerSearchResetClickListener task = (tasks.TimerSearchResetClickListener) payload;
                try {
                    task.setResult(((java.util.concurrent.Callable) target).call());
                } catch (java.lang.Exception e2) {
                    task.setException(e2);
                } catch (java.lang.Throwable e) {
                    task.setException(new java.lang.RuntimeException(e));
                }
                return;
            }
            default:
                // The other kinds were library tasks (coroutines, CameraX, task continuations, Alipay
                // config) merged in here; nothing in the app creates them, and they reach members no
                // served library has.
                break;
        }
    }

    /**
     * Sets the same fields as the first constructor, but takes payload before target.
     */
    public DispatchRunnable(int kind, java.lang.Object payload, java.lang.Object target, boolean swapped) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
