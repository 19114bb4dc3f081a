// Stands in for the Tencent huiyan OCR SDK's ID card upload (vendor AAR, not served). There is no
// recognition service here: the upload is answered with a plain success for the current order,
// no fields read and no warnings, in plain JSON (no key is needed to read it).
package com.tencent.cloud.huiyansdkocr.net;

import com.alibaba.fastjson.JSON;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

public class GetIDCardResultEn {
    public static void requestExec(WeOkHttp http, String path, int timeOut, String key, String enKey, boolean frontSide,
                                   String imagePath, WeReq.Callback<GetIDCardResultEnResponse> callback) {
        Result result = new Result();
        result.code = "0";
        result.msg = "success";
        result.orderNo = NetReporter.orderInfo.getOrderNoKey();
        result.ocrId = NetReporter.orderInfo.newOcrId();
        result.multiWarning = "00000000";
        GetIDCardResultEnResponse response = new GetIDCardResultEnResponse();
        response.code = "0";
        response.enMsg = JSON.toJSONString(result);
        http.answer(path, callback, response);
    }

    public static class GetIDCardResultEnResponse {
        public String code, msg, enMsg;
    }
}
