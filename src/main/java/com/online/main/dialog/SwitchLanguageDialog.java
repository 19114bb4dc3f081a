/*
 * Shows a bottom sheet offering Chinese, English and Vietnamese, plus a cancel button. A language
 * click restarts the hosting SettingActivity with the chosen locale code, switches the TUI theme
 * manager to the same code, then dismisses. Cancel only dismisses. Click handlers are attached in
 * onStart.
 */
package com.online.main.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.player.CallbackWrapper;

import com.online.common.dialog.AbsDialogFragment;
import com.online.main.activity.SettingActivity;
import com.tencent.qcloud.tuicore.TUIThemeManager;

import app.listener.PayMethodCloseClickListener;

public class SwitchLanguageDialog extends AbsDialogFragment implements View.OnClickListener{

    /**
     * Never called directly; it is cast to CallbackWrapper so its target gives the SettingActivity
     * to restart.
     */
    private PayMethodCloseClickListener clickLanguage;
    public SwitchLanguageDialog(PayMethodCloseClickListener clickLanguage) {
        this.clickLanguage = clickLanguage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_switch_language;
    }

    @Override
    public int getDialogStyle() {
        return com.online.common.R.style.BottomDialogTheme;
    }

    @Override
    public void onClick(View clickView) {
        // Stays empty on the cancel path, which matches no branch and falls through to dismissal.
        String tempLanguage = "";
        if (clickView.getId() == R.id.switch_language_zh) {
            tempLanguage = "zh";
            // This needs clickLanguage to be a CallbackWrapper whose target is a SettingActivity;
            // otherwise either cast throws ClassCastException.
            SettingActivity.restartWithLocale((SettingActivity) ((CallbackWrapper) clickLanguage).target,tempLanguage);
            TUIThemeManager.getInstance().changeLanguage(mContext,tempLanguage);

        }else if (clickView.getId() == R.id.switch_language_en) {
            tempLanguage = "en";
            SettingActivity.restartWithLocale((SettingActivity) ((CallbackWrapper) clickLanguage).target,tempLanguage);
            TUIThemeManager.getInstance().changeLanguage(mContext,tempLanguage);
        }else if (clickView.getId() == R.id.switch_language_vi) {
            tempLanguage = "vi";
            SettingActivity.restartWithLocale((SettingActivity) ((CallbackWrapper) clickLanguage).target,tempLanguage);
            TUIThemeManager.getInstance().changeLanguage(mContext,tempLanguage);
        }

        onSelectFinish();
    }

    private void onSelectFinish() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bound here rather than at creation, so every start rebinds all four buttons to this one
        // onClick.
        findViewById(R.id.switch_language_zh).setOnClickListener(this);
        findViewById(R.id.switch_language_en).setOnClickListener(this);
        findViewById(R.id.switch_language_vi).setOnClickListener(this);
        findViewById(R.id.switch_language_cancel).setOnClickListener(this);
    }

    @Override
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width with bottom gravity and content height lays the dialog out as a sheet pinned
        // to the screen's lower edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public boolean canCancel() {
        return true;
    }
}
