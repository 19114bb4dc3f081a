// Stands in for TUIKit TUIChat's ImageMessageBean (not served): a picture message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ImageMessageBean extends TUIMessageBean {
    private String path;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMImageElem imageElem = v2TIMMessage.getImageElem();
        if (imageElem != null) {
            path = imageElem.getPath();
            if (imageElem.getImageList() != null && !imageElem.getImageList().isEmpty()) {
                String url = imageElem.getImageList().get(0).getUrl();
                if (url != null && !url.isEmpty()) {
                    path = url;
                }
            }
        }
        // The summary is fixed English text here, whereas TUIChat reads it from a localized string
        // resource.
        setExtra("[Image]");
    }

    /** A local path on the sending side, otherwise the image's download URL. */
    public String getPath() {
        return path;
    }
}
