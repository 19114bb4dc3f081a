/*
 * Settings screen. main() shows a version label, the image cache size and a chat-music switch
 * whose on state is stored inverted as chatMusicClose. settingClick is throttled by ClickUtil and
 * dispatches on the view id. Its targets are web pages, cache clearing, an update check, logout
 * and account-cancel dialogs, teenager mode, the blacklist and a language dialog.
 * restartWithLocale applies a language code and restarts at MainActivity. onDestroy cancels any
 * pending App.Login.CancelAccount request.
 */
package com.online.main.activity;

import android.content.Context;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.player.CallbackWrapper;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.HtmlConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.activity.WebViewActivity;
import com.online.common.glide.ImgLoader;
import com.online.common.http.CommonHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.ClickUtil;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.KeepAliveGuide;
import com.online.common.utils.LocaleHelper;
import com.online.common.utils.SpUtil;
import com.online.common.utils.VersionUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.dialog.SwitchLanguageDialog;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;
import com.online.common.utils.UiHelper;
import com.tencent.qcloud.tuikit.tuichat.presenter.DispatchRunnable;

import app.callback.ChatMusicSwitchListener;
import app.callback.CancelAccountDialogCallback;
import app.callback.LogoutDialogCallback;
import app.callback.VersionCheckCallback;

import java.io.File;
import java.io.IOException;

public class SettingActivity
         extends AbsActivity {
    public static final int zeroValue = 0;

    public TextView versionText;
    public TextView cacheSizeText;
    /**
     * Created on the main looper at the first cache clear and reused after that.
     */
    public Handler clearHandler;
    public Switch musicSwitch;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void main() {
        setTitle(WordUtil.getString(AppResources.string.setting));
        versionText = findViewById(R.id.version_text);
        cacheSizeText = findViewById(R.id.cache_size_text);
        musicSwitch = findViewById(R.id.music_switch);
        // The label is a fixed prefix, an underscore and the version, for example prefix_1.2.3.
        versionText.setText("jinh02" + '_' + VersionUtil.getVersion());
        cacheSizeText.setText(ImgLoader.getCacheSize());
        // The switch is checked when chatMusicClose is false, and the default of false means music
        // starts switched on.
        musicSwitch.setChecked(!SpUtil.getInstance().getBooleanValue("chatMusicClose", false));
        musicSwitch.setOnCheckedChangeListener(new ChatMusicSwitchListener());
    }

    public void settingClick(View view)
            throws IOException {
        // Clicks refused by ClickUtil are dropped without any action.
        if (!ClickUtil.canClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_keep_alive) {
            SpUtil.getInstance().setBooleanValue("teenagerShow",true);
            KeepAliveGuide.guideUser(mContext);
        } else if (id == R.id.btn_service) {
            WebViewActivity.forward(mContext, HtmlConfig.SERVICE);
        } else if (id == R.id.btn_privacy) {
            WebViewActivity.forward(mContext, HtmlConfig.PRIVACY);
        } else if (id == R.id.btn_clear_cache) {
            // The image cache and the GIF file are cleared synchronously on this thread while the
            // dialog is up.
            Dialog loadingDialog = DialogUtil.loadingDialog(mContext, getString(AppResources.string.setting_clear_cache_ing));
            loadingDialog.show();
            ImgLoader.clearImageCache();
            File gifFile = new File(CommonAppConfig.GIF_PATH);
            // The file is deleted only if it exists and is not empty; the result of delete() is
            // ignored.
            if (gifFile.exists() && gifFile.length() > 0L) {
                gifFile.delete();
            }
            if (clearHandler == null)
                clearHandler = new Handler(Looper.getMainLooper());
            // The runnable gets the loading dialog and runs 2000 ms after the clearing.
            clearHandler.postDelayed(new DispatchRunnable(3, this, loadingDialog), 2000L);
        } else if (id == R.id.btn_about_us) {
            WebViewActivity.forward(mContext, HtmlConfig.ABOUT_US);
        } else if (id == R.id.btn_check_update) {
            CommonHttpUtil.getConfig(new VersionCheckCallback(this));
        } else if (id == R.id.btn_logout) {
            // The event is tracked as soon as the button is tapped, before the user confirms.
            AnalyticsUtils.trackEvent(mContext, "log_out", "log_out", "logOut", null, null);
            DialogUtil.Builder builder = new DialogUtil.Builder(mContext);
            builder.setCancelable(true)
                    .setContent(WordUtil.getString(AppResources.string.confirm_logout_tip))
                    .setCancelText(WordUtil.getString(AppResources.string.confirm_logout))
                    .setConfirmText(WordUtil.getString(AppResources.string.do_not_exit_yet))
                    .setTitleShowStatus(View.GONE).setClickCallback(new LogoutDialogCallback(this)).build().show();
        } else if (id == R.id.btn_teenager) {
            UiHelper.startActivity(mContext, TeenagerModelActivity.class);
        } else if (id == R.id.btn_black_list) {
            UiHelper.startActivity(mContext, BlackListActivity.class);
        } else if (id == R.id.btn_cancel_account) {
            AnalyticsUtils.trackEvent(mContext, "resign_count", "resign_count", "resignCount", null, null);
            DialogUtil.Builder builder = new DialogUtil.Builder(mContext);
            builder.setCancelable(true)
                    .setContentTextSize(14f)
                    .setCancelText(WordUtil.getString(AppResources.string.confirm_cancel))
                    .setConfirmText(WordUtil.getString(AppResources.string.cancel))
                    .setTitle(WordUtil.getString(AppResources.string.confirm_cancel_account_title))
                    .setContent(WordUtil.getString(AppResources.string.confirm_cancel_account_content))
                    .setClickCallback(new CancelAccountDialogCallback(this)).build().show();
        } else if (id == R.id.btn_switch_language) {
            CallbackWrapper callbackWrapper = new CallbackWrapper(27, this);
            SwitchLanguageDialog dialog = new SwitchLanguageDialog(callbackWrapper);
            dialog.show(getSupportFragmentManager(), "SwitchLanguageDialog");
        }
    }

    /**
     * The locale is set before MainActivity starts so the new screen uses it; this activity then
     * finishes.
     */
    public static void restartWithLocale(SettingActivity activity, String code) {
        LocaleHelper.setLocale(activity, code);
        MainActivity.forward(activity.mContext);
        activity.finish();
    }

    @Override
    public final void onDestroy() {
        // Drops any outstanding App.Login.CancelAccount request before the activity is torn down.
        HttpClient.getInstance().cancel("App.Login.CancelAccount");
        super.onDestroy();
    }

    public static Context getSettingContext(SettingActivity o) {
        return o.mContext;
    }
}
