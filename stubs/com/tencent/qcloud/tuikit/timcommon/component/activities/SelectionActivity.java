// Stands in for TUIKit TIMCommon's SelectionActivity (not served): only its result listener is used.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

public class SelectionActivity {

    public interface OnResultReturnListener {
        void onReturn(Object result);
    }
}
