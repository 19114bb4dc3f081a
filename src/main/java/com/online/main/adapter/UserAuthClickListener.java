/*
 * When clicked, passes the holder's current auth item to
 * MyCertificationActivity.handleAuthItemClick, using the stored view's context. That context must
 * be the activity for the cast to succeed.
 */
package com.online.main.adapter;

import android.view.View;

import com.online.main.activity.MyCertificationActivity;

public final class UserAuthClickListener implements View.OnClickListener {
    public final UserAuthAdapter.Vh holder;
    public final View view;

    public UserAuthClickListener(UserAuthAdapter.Vh holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ((MyCertificationActivity) view.getContext()).handleAuthItemClick(UserAuthAdapter.Vh.getCurrAuthItemBean(holder));
    }
}
