// Stands in for the Tencent huiyan OCR SDK's phone description that the remote config's model
// list is matched against (vendor AAR, not served; the name is the one the shrunk sources give it).
package com.tencent.cloud.huiyansdkocr.tools;

public class BlackListAdapter {
    public final String phoneModel;
    public final String phoneSdk;

    public BlackListAdapter(String phoneModel, String phoneSdk) {
        this.phoneModel = phoneModel;
        this.phoneSdk = phoneSdk;
    }
}
