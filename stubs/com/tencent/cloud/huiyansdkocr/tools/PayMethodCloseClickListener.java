// Stands in for the Tencent huiyan OCR SDK's reply reader (vendor AAR, not served; the name is the
// one the shrunk sources give it). The stand-in recognition replies (net.Get*ResultEn) come as
// plain JSON, so reading one needs no key.
package com.tencent.cloud.huiyansdkocr.tools;

import com.alibaba.fastjson.JSON;

public class PayMethodCloseClickListener {
    private static final PayMethodCloseClickListener INSTANCE = new PayMethodCloseClickListener();

    public static PayMethodCloseClickListener getInstance() {
        return INSTANCE;
    }

    public <T> T decrypt(String enMsg, Class<T> type, String key) {
        return JSON.parseObject(enMsg, type);
    }
}
