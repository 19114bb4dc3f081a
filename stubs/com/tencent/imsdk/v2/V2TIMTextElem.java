// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMTextElem: the text of a text message.
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {
    String text;

    public String getText() {
        return text;
    }
}
