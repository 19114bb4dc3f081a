// Stands in for the Tencent huiyan OCR SDK's remote scan config download (vendor AAR, not served).
// Nothing outside this machine is reached: the answer is a config with no entries, so every
// setting keeps the SDK's default.
package com.tencent.cloud.huiyansdkocr.net;

import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

import java.util.List;

public class GetCdnGradeInfo {
    public static void requestExec(String url, WeReq.Callback<GetCdnInfoResponse> callback) {
        new WeOkHttp().answer(url, callback, new GetCdnInfoResponse());
    }

    public static class GetCdnInfoResponse {
        public SpecialPhoneControlInfo[] special_phones;
        public CommonPhoneControlInfo other_phones;
        public specialSet[] specialAppIdSet;
        public String[] multi_warn_code, permission_items, permission_bottom_texts;
        public String permission_title, permission_operation_instruction, ocr_result_text_time, permission_time_out,
                scan_time, permission_pop_view_text, dialog_title, dialog_text, dialog_yes, dialog_no,
                uploadEnConnectTimeOut, iDCardOffset, bankCardOffset, uploadEnRetry, newIdCardBlur, newBankCardBlur,
                idCardSizePercent, bankcardSizePercent;
    }

    /** Settings for the apps whose appId is listed. */
    public static class specialSet {
        public List<String> appIdSet;
        public String[] multi_warn_code, permission_items, permission_bottom_texts;
        public String permission_title, permission_operation_instruction, ocr_result_text_time, permission_time_out,
                scan_time, permission_pop_view_text, dialog_title, dialog_text, dialog_yes, dialog_no,
                uploadEnConnectTimeOut, iDCardOffset, bankCardOffset, uploadEnRetry, newIdCardBlur, newBankCardBlur,
                idCardSizePercent, bankcardSizePercent;
    }
}
