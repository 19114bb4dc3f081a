/*
 * Routes a click to one of three actions by kind. target is cast to the type that kind expects, so
 * a target of the wrong type fails with ClassCastException only when clicked.
 */
package com.online.main.activity;

import android.view.View;

import app.agent.DailyPopupView;

import com.online.main.adapter.BackWallAdapter;

/**
 * The app's merged click listeners, chosen by kind: 5 is the back wall's "add" cell, 11 the email
 * login's next button, 12 the home tab's search entry. target is the adapter or screen.
 */
public final class TargetActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TargetActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // kind picks both the action and the type target is cast to.
        switch (kind) {
            case 5:
                ((BackWallAdapter) target).host.onAction();
                break;
            case 11:
                LoginEmailActivity.submitEmail((LoginEmailActivity) target);
                break;
            // Every kind other than 5 and 11 ends up here, so its target must be a DailyPopupView.
            default:
                DailyPopupView.openSearch((DailyPopupView) target);
                break;
        }
    }
}
