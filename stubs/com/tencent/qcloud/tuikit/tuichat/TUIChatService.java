// Stands in for TUIKit TUIChat's TUIChatService (not served): the chat module's access to the app context.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIChatService {

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
