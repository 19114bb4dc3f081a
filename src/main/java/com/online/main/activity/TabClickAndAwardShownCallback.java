/*
 * Serves two roles. As a tab click interceptor it lets every click through, and as a notify
 * message changer it sets pop_up to 0 in the params map it is given.
 */
package com.online.main.activity;

import com.online.common.custom.TabButtonGroup;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;

import java.util.HashMap;

/**
 * The app's merged lambdas that capture nothing, chosen by kind: 24 and 26 are the tab click
 * interceptors of the female and male main screens, 25 and 27 update an award message once its
 * dialog has been shown.
 */
public final class TabClickAndAwardShownCallback implements TabButtonGroup.ClickInterceptor, ClassicUIService.NotifyMessageChanger {
    public final int kind;

    public TabClickAndAwardShownCallback(int kind) {
        this.kind = kind;
    }

    /** Neither main screen holds a tab back: every click goes on to select its tab. */
    @Override
    public boolean intercept(int position) {
        // Returning false means no click is held back.
        return false;
    }

    /** The award dialog has been shown, so the stored message no longer asks for it (kinds 25, 27). */
    @Override
    public void update(HashMap params) {
        // The map is changed in place, so the caller sees the new pop_up value in the map it
        // passed.
        params.put("pop_up", 0);
    }
}
