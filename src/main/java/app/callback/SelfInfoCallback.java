/*
 * Accepts the call kit's self-info result and ignores both success and error.
 */
package app.callback;

import com.tencent.qcloud.tuikit.TUICommonDefine;

public final class SelfInfoCallback implements TUICommonDefine.Callback {
    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onError(int i, String s) {

    }
}
