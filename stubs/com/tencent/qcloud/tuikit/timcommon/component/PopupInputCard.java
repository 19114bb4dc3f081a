// Stands in for TUIKit TIMCommon's PopupInputCard (not served): only its result listener is used.
package com.tencent.qcloud.tuikit.timcommon.component;

public class PopupInputCard {

    public interface OnClickListener {
        void onClick(String result);
    }
}
