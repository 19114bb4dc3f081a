// Stands in for the Tencent huiyan OCR SDK's reporter (vendor AAR, not served): it keeps the
// current order's details and the device line; reporting goes nowhere here.
package com.tencent.cloud.huiyansdkocr.net;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

public class NetReporter {
    public static final NetReporter instance = new NetReporter();
    public static final OrderInfo orderInfo = new OrderInfo();
    private String deviceInfo;

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
        WLogger.d("NetReporter", "deviceInfo=" + deviceInfo);
    }

    public static class OrderInfo {
        private String orderNoKey = "";
        private String sideType;
        private String ocrId;

        public void setOrderNoKey(String orderNo) {
            orderNoKey = orderNo == null ? "" : orderNo;
        }

        public String getOrderNoKey() {
            return orderNoKey;
        }

        /** The prefix of the upload's order tag; this stand-in uses none. */
        public String getRequestTag() {
            return "";
        }

        public void setSideType(String sideType) {
            this.sideType = sideType;
        }

        public String getSideType() {
            return sideType;
        }

        public void setOcrId(String ocrId) {
            this.ocrId = ocrId;
        }

        /** A new id for a recognition of this order. */
        public String newOcrId() {
            return orderNoKey + "-" + java.util.UUID.randomUUID();
        }
    }
}
