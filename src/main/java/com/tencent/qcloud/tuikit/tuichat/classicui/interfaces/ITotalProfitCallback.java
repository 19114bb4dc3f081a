/*
 * Delivers earnings as display text; an empty string hides the banner.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

public interface ITotalProfitCallback {
    void onSuccess(String totalProfit);
}
