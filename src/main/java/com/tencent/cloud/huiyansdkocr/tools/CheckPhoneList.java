/*
 * Fetches a remote JSON configuration once and copies its values into the two OCR SDK singletons,
 * WbCloudOcrSDK and WbCloudOcrSimpleSDK. The constructor stores the device model, SDK level and
 * callback, then starts the request, so the constructor must set those fields before calling
 * fetchCdnParams. On success the response is first checked against a per-model list; a match
 * applies only that entry's values and stops there. Otherwise the top-level values are applied,
 * then the values for all other phones, then any groups keyed by app id. Because they run in that
 * order, later steps overwrite values set by earlier ones, and the callback reports success or
 * failure of the fetch.
 */
package com.tencent.cloud.huiyansdkocr.tools;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSimpleSDK;
import com.tencent.cloud.huiyansdkocr.net.CommonPhoneControlInfo;
import com.tencent.cloud.huiyansdkocr.net.GetCdnGradeInfo;
import com.tencent.cloud.huiyansdkocr.net.Param;
import com.tencent.cloud.huiyansdkocr.net.SpecialPhoneControlInfo;

import java.io.IOException;
import java.util.List;

/**
 * Each instance handles one fetch: constructing it starts the request, and the results go into the
 * SDK singletons, not into this object.
 */
public class CheckPhoneList {
    private static final String TAG = "CheckPhoneList";
    /**
     * Fixed address of the configuration JSON; every instance fetches from it.
     */
    private static final String URL = "https://kyccdn.tencentcloudapi.com/kyc/WbOcrConfig.json";
    /**
     * Device model and SDK level given to the constructor; the special-phone match and the
     * autofocus check compare against them.
     */
    private BlackListAdapter phoneInfo;
    /**
     * Receives exactly one of onSuccess or onFail for each fetch path; the app-id group step does
     * not call it.
     */
    private WbCloudOcrSDK.PullCdnCallback pullCdnCallback;
    /**
     * Cached WbCloudOcrSDK singleton used for the per-phone settings; other settings call
     * getInstance() again, which the code treats as the same instance.
     */
    private WbCloudOcrSDK ocrSdk;

    /**
     * Sends the asynchronous request and does all parsing and applying inside the callback, so
     * nothing is set when this method returns.
     */
    private void fetchCdnParams(final Context context) {
        EventTracker.getInstance().trackEvent(context, "StartGetCDNParam", null, null);
        WLogger.d(TAG, "GetCdnGradeInfo begin");
        // Start time for the elapsed-time values logged in onSuccess and onFailed.
        final long startTime = System.currentTimeMillis();
        GetCdnGradeInfo.requestExec(URL, new WeReq.Callback<GetCdnGradeInfo.GetCdnInfoResponse>() {

            @Override
            public void onSuccess(WeReq WeReq, GetCdnGradeInfo.GetCdnInfoResponse baseResponse) {
                WLogger.d(TAG, "GetCdnGradeInfo onSuccess spendtime=" + (System.currentTimeMillis() - startTime));
                // A null body counts as a failure and goes to the else branch, which calls onFail;
                // a non-null body always ends in onSuccess, through one of the two apply methods.
                if (baseResponse != null) {
                    EventTracker.getInstance().trackEvent(context, "GetCDNParamSucceed", null, null);
                    SpecialPhoneControlInfo[] specialPhoneControlInfos = baseResponse.special_phones;
                    CommonPhoneControlInfo commonPhoneControlInfo = baseResponse.other_phones;
                    String[] multi_warn_code = baseResponse.multi_warn_code;
                    String permission_title = baseResponse.permission_title;
                    String[] permission_items = baseResponse.permission_items;
                    String[] permission_bottom_texts = baseResponse.permission_bottom_texts;
                    String permission_operation_instruction = baseResponse.permission_operation_instruction;
                    String ocr_result_text_time = baseResponse.ocr_result_text_time;
                    String permission_time_out = baseResponse.permission_time_out;
                    String scan_time = baseResponse.scan_time;
                    String permission_pop_view_text = baseResponse.permission_pop_view_text;
                    String dialog_title = baseResponse.dialog_title;
                    String dialog_text = baseResponse.dialog_text;
                    String dialog_yes = baseResponse.dialog_yes;
                    String dialog_no = baseResponse.dialog_no;
                    String uploadEnConnectTimeOut = baseResponse.uploadEnConnectTimeOut;
                    String idCardOffset = baseResponse.iDCardOffset;
                    String bankCardOffset = baseResponse.bankCardOffset;
                    String uploadEnRetry = baseResponse.uploadEnRetry;
                    String newIdCardBlur = baseResponse.newIdCardBlur;
                    String newBankCardBlur = baseResponse.newBankCardBlur;
                    String idCardSizePercent = baseResponse.idCardSizePercent;
                    String bankcardSizePercent = baseResponse.bankcardSizePercent;
                    // Searches the per-model list first; the first entry that matches wins.
                    if (specialPhoneControlInfos != null) {
                        for (int i = 0; i < specialPhoneControlInfos.length; i++) {
                            SpecialPhoneControlInfo specialPhoneControlInfo = specialPhoneControlInfos[i];
                            String specialPhoneName = specialPhoneControlInfo.phoneModel;
                            String specialPhoneSDK = specialPhoneControlInfo.phoneSDK;
                            // An entry whose SDK is "0" matches the model at any SDK level; for
                            // example model X with SDK "0" matches a phone of model X at level 29.
                            // Otherwise the SDK must equal the device's SDK exactly.
                            if (phoneInfo.phoneModel.equals(specialPhoneName) && "0".equals(specialPhoneSDK)) {
                                WLogger.d(TAG, "bingo!此手机在问题手机列表中! ");
                                applySpecialPhoneControl(specialPhoneControlInfos[i]);
                                return;
                            } else if (phoneInfo.phoneModel.equals(specialPhoneName) && phoneInfo.phoneSdk.equals(specialPhoneSDK)) {
                                WLogger.d(TAG, "bingo!此手机在问题手机列表中! ");
                                applySpecialPhoneControl(specialPhoneControlInfos[i]);
                                return;
                            }
                        }
                    }
                    WLogger.d(TAG, "GetCdnGradeInfo 本机检测结束，不在问题机型中!");
                    // The code below runs only when no special entry matched. An empty warn-code
                    // array is ignored, so the earlier codes stay in place.
                    if (multi_warn_code != null && multi_warn_code.length > 0) {
                        WbCloudOcrSDK.getInstance().setMultiWarnCodes(multi_warn_code);
                    }
                    if (permission_title != null) {
                        WbCloudOcrSDK.getInstance().setPermission_title(permission_title);
                    }
                    // The timeout is passed on as a string. An empty value or the literal "0"
                    // leaves the current value unchanged.
                    if (!TextUtils.isEmpty(uploadEnConnectTimeOut) && !"0".equals(uploadEnConnectTimeOut)) {
                        WbCloudOcrSDK.getInstance().setUploadEnConnectTimeOut(uploadEnConnectTimeOut);
                    }
                    // The retry value is also passed on as a string without parsing, so any
                    // non-empty text is stored.
                    if (!TextUtils.isEmpty(uploadEnRetry)) {
                        WbCloudOcrSDK.getInstance().setUploadEnRetry(uploadEnRetry);
                        WLogger.d(TAG, "getCdn uploadEnRetry is " + uploadEnRetry);
                    }
                    // A value that is not a number throws NumberFormatException; the exception is
                    // caught and nothing is set. A negative number parses but is only logged, so
                    // "-5" leaves the offset unchanged while "12" sets it to 12.
                    if (!TextUtils.isEmpty(bankCardOffset)) {
                        try {
                            int offset = Integer.parseInt(bankCardOffset);
                            if (offset >= 0) {
                                WbCloudOcrSDK.getInstance().setBankCardOffset(offset);
                            }
                            WLogger.d(TAG, "getCdn bankCardOffset is " + offset);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Same rules as the bank-card offset above: a non-numeric value is caught, and
                    // a negative value is logged but not stored.
                    if (!TextUtils.isEmpty(idCardOffset)) {
                        try {
                            int offset = Integer.parseInt(idCardOffset);
                            if (offset >= 0) {
                                WbCloudOcrSDK.getInstance().setIDCardOffset(offset);
                            }
                            WLogger.d(TAG, "getCdn idCardOffset is " + offset);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The value is parsed once for each SDK. If it is not a float, the first parse
                    // throws before either setter runs, so neither SDK is changed. other_phones
                    // and the app-id groups can overwrite this value later.
                    if (!TextUtils.isEmpty(newIdCardBlur)) {
                        try {
                            ocrSdk.setNewIdCardBlur(Float.parseFloat(newIdCardBlur));
                            WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                            wbCloudOcrSimpleSDK.setIdCardBlur(Float.parseFloat(newIdCardBlur));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Same pattern as the ID-card blur above: a bad float changes neither SDK, and
                    // later steps can overwrite the value.
                    if (!TextUtils.isEmpty(newBankCardBlur)) {
                        try {
                            ocrSdk.setNewBankCardBlur(Float.parseFloat(newBankCardBlur));
                            WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                            wbCloudOcrSimpleSDK.setBankCardBlur(Float.parseFloat(newBankCardBlur));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Parsed as a float and copied into both SDKs; a value that fails to parse
                    // leaves both unchanged.
                    if (!TextUtils.isEmpty(idCardSizePercent)) {
                        try {
                            ocrSdk.setIdCardSizePercent(Float.parseFloat(idCardSizePercent));
                            WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                            wbCloudOcrSimpleSDK.setIdCardSizePercent(Float.parseFloat(idCardSizePercent));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Same as the ID-card size percent, but for bank cards.
                    if (!TextUtils.isEmpty(bankcardSizePercent)) {
                        try {
                            ocrSdk.setBankcardSizePercent(Float.parseFloat(bankcardSizePercent));
                            WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                            wbCloudOcrSimpleSDK.setBankcardSizePercent(Float.parseFloat(bankcardSizePercent));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Empty arrays are skipped, just as for the warn codes, so the existing items
                    // and bottom texts stay in place.
                    if (permission_items != null && permission_items.length > 0) {
                        WbCloudOcrSDK.getInstance().setPermission_items(permission_items);
                    }
                    if (permission_bottom_texts != null && permission_bottom_texts.length > 0) {
                        WbCloudOcrSDK.getInstance().setPermission_bottom_texts(permission_bottom_texts);
                    }
                    // A non-null string longer than 17 characters is cut to its first 17; a
                    // 20-character text keeps characters 0 to 16. An empty string skips the cut
                    // but is still passed to the setter.
                    if (permission_operation_instruction != null) {
                        if (!TextUtils.isEmpty(permission_operation_instruction)) {
                            if (permission_operation_instruction.length() > 17) {
                                permission_operation_instruction = permission_operation_instruction.substring(0, 17);
                            }
                        }
                        WbCloudOcrSDK.getInstance().setPermission_operation_instruction(permission_operation_instruction);
                    }
                    // Parsed as a long. A value that is not a number is caught and leaves the
                    // current timeout as it was.
                    if (!TextUtils.isEmpty(permission_time_out)) {
                        try {
                            WbCloudOcrSDK.getInstance().setClosePermissionTimeout(Long.parseLong(permission_time_out));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Parsed as a long; a parse failure is caught and nothing is set.
                    if (!TextUtils.isEmpty(scan_time)) {
                        try {
                            WbCloudOcrSDK.getInstance().setCdnScanTime(Long.parseLong(scan_time));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Parsed as an int, so a decimal value such as "2.5" throws, is caught, and is
                    // ignored.
                    if (!TextUtils.isEmpty(ocr_result_text_time)) {
                        try {
                            WbCloudOcrSDK.getInstance().setOcrResultTextTime(Integer.parseInt(ocr_result_text_time));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // These four dialog texts and the pop-view text are each set only when
                    // non-empty, so an empty string never replaces an existing value.
                    if (!TextUtils.isEmpty(permission_pop_view_text)) {
                        WbCloudOcrSDK.getInstance().setPermissionPopViewText(permission_pop_view_text);
                    }
                    if (!TextUtils.isEmpty(dialog_title)) {
                        WbCloudOcrSDK.getInstance().setDialogTitle(dialog_title);
                    }
                    if (!TextUtils.isEmpty(dialog_text)) {
                        WbCloudOcrSDK.getInstance().setDialogText(dialog_text);
                    }
                    if (!TextUtils.isEmpty(dialog_yes)) {
                        WbCloudOcrSDK.getInstance().setDialogYes(dialog_yes);
                    }
                    if (!TextUtils.isEmpty(dialog_no)) {
                        WbCloudOcrSDK.getInstance().setDialogNo(dialog_no);
                    }
                    // Runs after the top-level values, so any blur it sets replaces the top-level
                    // one. For example, a top-level newIdCardBlur of "0.5" and an other_phones
                    // value of "0.6" end as 0.6. This call also fires onSuccess.
                    applyCommonPhoneControl(commonPhoneControlInfo);
                    // Runs after onSuccess has already fired, so values from the app-id groups are
                    // written after the caller has been told the fetch succeeded.
                    applySpecialAppIdSets(baseResponse.specialAppIdSet);

                } else {
                    // onFail is called before the failure event is tracked.
                    pullCdnCallback.onFail();
                    EventTracker.getInstance().trackEvent(context, "GetCDNParamFailed", "baseResponse null", null);
                }

            }

            @Override
            public void onFailed(
                    WeReq weRequest, WeReq.ErrType errType, int errCode, String msg, IOException e) {
                // A transport or HTTP failure reports onFail first, then logs the error type, the
                // elapsed time and the retry value currently stored in the SDK.
                pullCdnCallback.onFail();
                WLogger.d(TAG, "GetCdnGradeInfo " + errType + " msg=" + msg);
                WLogger.d(TAG, "GetCdnGradeInfo onFailed spendtime=" + (System.currentTimeMillis() - startTime));
                WLogger.d(TAG, "GetCdnGradeInfo onFailed uploadRetry=" + WbCloudOcrSDK.getInstance().getUploadEnRetry());
                EventTracker.getInstance().trackEvent(context, "GetCDNParamError", "type=" + errType + "code=" + errCode + ",msg=" + msg, null);
            }

            // The start and finish hooks do nothing; all work happens in onSuccess and onFailed.
            @Override
            public void onStart(WeReq weRequest) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Applies the values for phones not in the special list. Each field is handled on its own, so
     * a bad number in one field does not stop the others. A null argument skips every field but
     * still reports success.
     */
    private void applyCommonPhoneControl(CommonPhoneControlInfo commonPhoneControlInfo) {
        if (commonPhoneControlInfo != null) {
            if (!TextUtils.isEmpty(commonPhoneControlInfo.newIdCardBlur)) {
                try {
                    ocrSdk.setNewIdCardBlur(Float.parseFloat(commonPhoneControlInfo.newIdCardBlur));
                    WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                    wbCloudOcrSimpleSDK.setIdCardBlur(Float.parseFloat(commonPhoneControlInfo.newIdCardBlur));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(commonPhoneControlInfo.newBankCardBlur)) {
                try {
                    ocrSdk.setNewBankCardBlur(Float.parseFloat(commonPhoneControlInfo.newBankCardBlur));
                    WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                    wbCloudOcrSimpleSDK.setBankCardBlur(Float.parseFloat(commonPhoneControlInfo.newBankCardBlur));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Frame count and time limit are parsed as ints and copied into both SDKs. A
            // non-integer such as "3.0" is caught and leaves both SDKs unchanged.
            if (!TextUtils.isEmpty(commonPhoneControlInfo.frameCount)) {
                try {
                    ocrSdk.setFrameCount(Integer.parseInt(commonPhoneControlInfo.frameCount));
                    WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                    wbCloudOcrSimpleSDK.setFrameCount(Integer.parseInt(commonPhoneControlInfo.frameCount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(commonPhoneControlInfo.timeLimit)) {
                try {
                    ocrSdk.setTimeLimit(Integer.parseInt(commonPhoneControlInfo.timeLimit));
                    WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                    wbCloudOcrSimpleSDK.setTimeLimit(Integer.parseInt(commonPhoneControlInfo.timeLimit));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Substring test on the raw text: if autofocus is "ModelA,ModelB", both "ModelA" and
            // "Model" match. A match only ever turns autofocus on; this code never turns it off.
            if (!TextUtils.isEmpty(commonPhoneControlInfo.autofocus)) {
                if (commonPhoneControlInfo.autofocus.contains(phoneInfo.phoneModel)) {
                    ocrSdk.setShoudAutoFocus(true);
                }
            }
        }
        // Called whether or not commonPhoneControlInfo was null, so every path with a non-null
        // response that has no special-model match reports success from here.
        pullCdnCallback.onSuccess();
    }

    /**
     * Applies one matched special-phone entry: the two blur values, the frame count and the time
     * limit, each parsed on its own with failures caught. Then it reports success. None of the
     * top-level dialog, permission or offset values are applied on this path.
     */
    private void applySpecialPhoneControl(SpecialPhoneControlInfo specialPhoneControlInfo) {
        if (specialPhoneControlInfo != null) {
            if (!TextUtils.isEmpty(specialPhoneControlInfo.newIdCardBlur)) {
                try {
                    ocrSdk.setNewIdCardBlur(Float.parseFloat(specialPhoneControlInfo.newIdCardBlur));
                    WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                    wbCloudOcrSimpleSDK.setIdCardBlur(Float.parseFloat(specialPhoneControlInfo.newIdCardBlur));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(specialPhoneControlInfo.newBankCardBlur)) {
                try {
                    ocrSdk.setNewBankCardBlur(Float.parseFloat(specialPhoneControlInfo.newBankCardBlur));
                    WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                    wbCloudOcrSimpleSDK.setBankCardBlur(Float.parseFloat(specialPhoneControlInfo.newBankCardBlur));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(specialPhoneControlInfo.frameCount)) {
                try {
                    ocrSdk.setFrameCount(Integer.parseInt(specialPhoneControlInfo.frameCount));
                    WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                    wbCloudOcrSimpleSDK.setFrameCount(Integer.parseInt(specialPhoneControlInfo.frameCount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(specialPhoneControlInfo.timeLimit)) {
                try {
                    ocrSdk.setTimeLimit(Integer.parseInt(specialPhoneControlInfo.timeLimit));
                    WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                    wbCloudOcrSimpleSDK.setTimeLimit(Integer.parseInt(specialPhoneControlInfo.timeLimit));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Success is reported even when the entry was null or every one of its fields failed to
        // parse.
        pullCdnCallback.onSuccess();

    }

    /**
     * Builds the phone descriptor and captures the callback and SDK instance before starting the
     * fetch, because the response callback reads all three fields.
     */
    public CheckPhoneList(Context context, String phoneName, String phoneSdk, WbCloudOcrSDK.PullCdnCallback pullCdnCallback) {
        phoneInfo = new BlackListAdapter(phoneName, phoneSdk);
        this.pullCdnCallback = pullCdnCallback;
        ocrSdk = WbCloudOcrSDK.getInstance();
        // Starts the asynchronous fetch; the caller learns the outcome only through
        // pullCdnCallback.
        fetchCdnParams(context);
    }

    /**
     * 判断 appId 是否在这一组中，命中则应用该组配置
     *
     * @param specialAppIdSets
     */
    private void applySpecialAppIdSets(GetCdnGradeInfo.specialSet[] specialAppIdSets) {

        // A null or empty array leaves every earlier setting untouched.
        if (specialAppIdSets != null && specialAppIdSets.length != 0) {
            WLogger.d(TAG, "need special appId set!");

            // The loop does not stop at the first match, so if two groups both hold the current
            // app id, the later group's values overwrite the earlier one's.
            for (int i = 0; i < specialAppIdSets.length; i++) {
                GetCdnGradeInfo.specialSet specialPhoneControlInfo = specialAppIdSets[i];
                List<String> appIdSet = specialPhoneControlInfo.appIdSet;
                if (appIdSet != null && appIdSet.size() > 0) {
                    // A group applies only when its list contains the app id from Param exactly;
                    // groups with a null or empty list are skipped.
                    if (appIdSet.contains(Param.getAppId())) {
                        WLogger.d(TAG, "appId matched!");
                        String[] multi_warn_code = specialAppIdSets[i].multi_warn_code;
                        if (multi_warn_code != null && multi_warn_code.length > 0) {
                            WbCloudOcrSDK.getInstance().setMultiWarnCodes(specialAppIdSets[i].multi_warn_code);
                        }
                        if (specialAppIdSets[i].permission_title != null) {
                            WbCloudOcrSDK.getInstance().setPermission_title(specialAppIdSets[i].permission_title);
                        }
                        String[] permission_items = specialAppIdSets[i].permission_items;
                        if (permission_items != null && permission_items.length > 0) {
                            WbCloudOcrSDK.getInstance().setPermission_items(specialAppIdSets[i].permission_items);
                        }
                        String[] permission_bottom_texts = specialAppIdSets[i].permission_bottom_texts;
                        if (permission_bottom_texts != null && permission_bottom_texts.length > 0) {
                            WbCloudOcrSDK.getInstance().setPermission_bottom_texts(specialAppIdSets[i].permission_bottom_texts);
                        }
                        // Same 17-character cut as for the top-level value, but the shortened
                        // string is written back into the response object before it is set.
                        if (specialAppIdSets[i].permission_operation_instruction != null) {
                            if (!TextUtils.isEmpty(specialAppIdSets[i].permission_operation_instruction)) {
                                if (specialAppIdSets[i].permission_operation_instruction.length() > 17) {
                                    specialAppIdSets[i].permission_operation_instruction = specialAppIdSets[i].permission_operation_instruction.substring(0, 17);
                                }
                            }
                            WbCloudOcrSDK.getInstance().setPermission_operation_instruction(specialAppIdSets[i].permission_operation_instruction);
                        }
                        if (!TextUtils.isEmpty(specialAppIdSets[i].permission_time_out)) {
                            try {
                                WbCloudOcrSDK.getInstance().setClosePermissionTimeout(Long.parseLong(specialAppIdSets[i].permission_time_out));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (!TextUtils.isEmpty(specialAppIdSets[i].scan_time)) {
                            try {
                                WbCloudOcrSDK.getInstance().setCdnScanTime(Long.parseLong(specialAppIdSets[i].scan_time));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (!TextUtils.isEmpty(specialAppIdSets[i].ocr_result_text_time)) {
                            try {
                                WbCloudOcrSDK.getInstance().setOcrResultTextTime(Integer.parseInt(specialAppIdSets[i].ocr_result_text_time));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (!TextUtils.isEmpty(specialAppIdSets[i].permission_pop_view_text)) {
                            WbCloudOcrSDK.getInstance().setPermissionPopViewText(specialAppIdSets[i].permission_pop_view_text);
                        }

                        if (!TextUtils.isEmpty(specialAppIdSets[i].dialog_title)) {
                            WbCloudOcrSDK.getInstance().setDialogTitle(specialAppIdSets[i].dialog_title);
                        }

                        if (!TextUtils.isEmpty(specialAppIdSets[i].dialog_text)) {
                            WbCloudOcrSDK.getInstance().setDialogText(specialAppIdSets[i].dialog_text);
                        }

                        if (!TextUtils.isEmpty(specialAppIdSets[i].dialog_yes)) {
                            WbCloudOcrSDK.getInstance().setDialogYes(specialAppIdSets[i].dialog_yes);
                        }

                        if (!TextUtils.isEmpty(specialAppIdSets[i].dialog_no)) {
                            WbCloudOcrSDK.getInstance().setDialogNo(specialAppIdSets[i].dialog_no);
                        }
                        // From here on, the connect timeout, retry, offsets, blur and size values
                        // follow the same rules as the top-level block. A group cannot set frame
                        // count, time limit or autofocus.
                        if ((!TextUtils.isEmpty(specialAppIdSets[i].uploadEnConnectTimeOut)) && (!"0".equals(specialAppIdSets[i].uploadEnConnectTimeOut))) {
                            WbCloudOcrSDK.getInstance().setUploadEnConnectTimeOut(specialAppIdSets[i].uploadEnConnectTimeOut);
                        }
                        if (!TextUtils.isEmpty(specialAppIdSets[i].uploadEnRetry)) {
                            WbCloudOcrSDK.getInstance().setUploadEnRetry(specialAppIdSets[i].uploadEnRetry);
                        }
                        // A negative offset is logged but not stored, and a non-numeric value is
                        // caught; the behaviour matches the top-level offset handling.
                        if (!TextUtils.isEmpty(specialAppIdSets[i].bankCardOffset)) {
                            try {
                                int offset = Integer.parseInt(specialAppIdSets[i].bankCardOffset);
                                if (offset >= 0)
                                    WbCloudOcrSDK.getInstance().setBankCardOffset(offset);
                                WLogger.d(TAG, "getCdn bankCardOffset is " + offset );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!TextUtils.isEmpty(specialAppIdSets[i].iDCardOffset)) {
                            try {
                                int offset = Integer.parseInt(specialAppIdSets[i].iDCardOffset);
                                if (offset >= 0)
                                    WbCloudOcrSDK.getInstance().setIDCardOffset(offset);
                                WLogger.d(TAG, "getCdn idCardOffset is " + offset );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Because this step runs after other_phones, a group's blur value replaces
                        // the one set there, in both SDKs.
                        if (!TextUtils.isEmpty(specialAppIdSets[i].newIdCardBlur)) {
                            try {
                                ocrSdk.setNewIdCardBlur(Float.parseFloat(specialAppIdSets[i].newIdCardBlur));
                                WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                                wbCloudOcrSimpleSDK.setIdCardBlur(Float.parseFloat(specialAppIdSets[i].newIdCardBlur));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!TextUtils.isEmpty(specialAppIdSets[i].newBankCardBlur)) {
                            try {
                                ocrSdk.setNewBankCardBlur(Float.parseFloat(specialAppIdSets[i].newBankCardBlur));
                                WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                                wbCloudOcrSimpleSDK.setBankCardBlur(Float.parseFloat(specialAppIdSets[i].newBankCardBlur));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Size percents are parsed as floats for both SDKs; a parse failure in one
                        // field leaves only that field unchanged.
                        if (!TextUtils.isEmpty(specialAppIdSets[i].idCardSizePercent)) {
                            try {
                                ocrSdk.setIdCardSizePercent(Float.parseFloat(specialAppIdSets[i].idCardSizePercent));
                                WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                                wbCloudOcrSimpleSDK.setIdCardSizePercent(Float.parseFloat(specialAppIdSets[i].idCardSizePercent));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (!TextUtils.isEmpty(specialAppIdSets[i].bankcardSizePercent)) {
                            try {
                                ocrSdk.setBankcardSizePercent(Float.parseFloat(specialAppIdSets[i].bankcardSizePercent));
                                WbCloudOcrSimpleSDK wbCloudOcrSimpleSDK = WbCloudOcrSimpleSDK.getInstance();
                                wbCloudOcrSimpleSDK.setBankcardSizePercent(Float.parseFloat(specialAppIdSets[i].bankcardSizePercent));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
