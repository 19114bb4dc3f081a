/*
 * A call-kit callback that ignores both success and error, for calls whose outcome is not needed.
 */
package app.im;

import com.tencent.qcloud.tuikit.TUICommonDefine;

public final class NoOpCallback implements TUICommonDefine.Callback {
    @Override
    public final void onError(int code, String desc) {
    }

    @Override
    public final void onSuccess() {
    }
}
