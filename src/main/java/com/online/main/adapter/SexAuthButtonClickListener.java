/*
 * Forwards a click to MyCertificationActivity.handleAuthItemClick with the auth item the sex-auth
 * holder currently holds. The stored view's context must be that activity, or the cast throws.
 */
package com.online.main.adapter;

import android.view.View;

import com.online.main.activity.MyCertificationActivity;

public final class SexAuthButtonClickListener implements View.OnClickListener {
    public final UserAuthAdapter.SexAuthVh sexAuthHolder;
    public final View view;

    public SexAuthButtonClickListener(UserAuthAdapter.SexAuthVh sexAuthHolder, View view) {
        this.sexAuthHolder = sexAuthHolder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ((MyCertificationActivity) view.getContext()).handleAuthItemClick(UserAuthAdapter.SexAuthVh.getCurrAuthItemBean(sexAuthHolder));
    }
}
