// Stands in for the Tencent huiyan OCR SDK's bank card upload (vendor AAR, not served). There is
// no recognition service here: the upload is answered with a plain success for the current order,
// no fields read, in plain JSON (no key is needed to read it).
package com.tencent.cloud.huiyansdkocr.net;

import com.alibaba.fastjson.JSON;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.ResultOfBank;

public class GetBankCardResultEn {
    public static void requestExec(WeOkHttp http, String path, int timeOut, String key, String enKey,
                                   String imagePath, WeReq.Callback<GetBankCardResultEnResponse> callback) {
        ResultOfBank result = new ResultOfBank();
        result.code = "0";
        result.msg = "success";
        result.orderNo = NetReporter.orderInfo.getOrderNoKey();
        result.ocrId = NetReporter.orderInfo.newOcrId();
        GetBankCardResultEnResponse response = new GetBankCardResultEnResponse();
        response.code = "0";
        response.enMsg = JSON.toJSONString(result);
        http.answer(path, callback, response);
    }

    public static class GetBankCardResultEnResponse {
        public String code, msg, enMsg;
    }
}
