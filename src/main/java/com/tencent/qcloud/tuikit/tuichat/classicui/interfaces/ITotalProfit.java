/*
 * get is called only when chatInfo.isFemale() is true; the answer goes to ChatView.setProfit.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

/** Implemented by the chat screen: loads the user's total earnings for the chat's banner. */
public interface ITotalProfit {
    void get(ITotalProfitCallback callback);
}
