// Stands in for the Tencent huiyan OCR SDK's vehicle licence upload (vendor AAR, not served).
// There is no recognition service here: the upload is answered with a plain success for the
// current order and the page being scanned, no fields read, in plain JSON (no key is needed).
package com.tencent.cloud.huiyansdkocr.net;

import com.alibaba.fastjson.JSON;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

public class GetVehicleLicenseResultEn {
    public static void requestExec(WeOkHttp http, String path, int timeOut, String key, String enKey,
                                   String imagePath, WeReq.Callback<GetVehicleLicenseResultResponseEn> callback) {
        VehicleLicenseNetResult result = new VehicleLicenseNetResult();
        result.code = "0";
        result.msg = "success";
        result.orderNo = NetReporter.orderInfo.getOrderNoKey();
        result.ocrId = NetReporter.orderInfo.newOcrId();
        result.vehicleLicenseSide = NetReporter.orderInfo.getSideType();
        GetVehicleLicenseResultResponseEn response = new GetVehicleLicenseResultResponseEn();
        response.code = "0";
        response.enMsg = JSON.toJSONString(result);
        http.answer(path, callback, response);
    }

    public static class GetVehicleLicenseResultResponseEn {
        public String code, msg, enMsg;
    }
}
