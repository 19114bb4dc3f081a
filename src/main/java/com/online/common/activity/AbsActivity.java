package com.online.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.online.common.CommonAppConfig;
import com.online.common.R;
import com.online.common.bean.ConfigBean;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.LocaleHelper;
import com.online.common.utils.WordUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: sets the layout of getLayoutId() (none for 0), then runs main(). A view with id
 * btn_back closes the screen unless main() gives it another listener; a TextView titleView shows
 * the title.
 */
public abstract class AbsActivity extends AppCompatActivity {

    public String mTag;
    public Context mContext;
    public Dialog mLoadingDialog;
    public Dialog teenagerDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTag = getClass().getSimpleName();
        mContext = this;
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        if (isRegisterEventBus()) {
            registerEventBus(this);
        }
        main();
    }

    /**
     * While teenager mode is on (config teenagerStatus 1), every screen but the teenager ones is
     * covered by its notice: TeenagerModeCallback opens the teenager screen or leaves the app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ConfigBean config = CommonAppConfig.getInstance().getConfig();
        boolean teenager = config != null && config.getTeenagerStatus() == 1 && !isTeenagerScreen();
        if (teenager && teenagerDialog == null) {
            teenagerDialog = new DialogUtil.Builder(this).setTitle(WordUtil.getString(R.string.teen_mode))
                    .setContent(WordUtil.getString(R.string.teen_mode_dialog_content))
                    .setConfirmText(WordUtil.getString(R.string.close_teen_mode))
                    .setCancelText(WordUtil.getString(R.string.teen_mode_exit_app))
                    .setCancelable(false).setClickCallback(new TeenagerModeCallback(this)).build();
        }
        if (teenager && !teenagerDialog.isShowing()) {
            teenagerDialog.show();
        } else if (!teenager && teenagerDialog != null && teenagerDialog.isShowing()) {
            teenagerDialog.dismiss();
        }
    }

    /** The teenager mode screens answer true: they stay usable while the mode is on. */
    protected boolean isTeenagerScreen() {
        return false;
    }

    protected abstract int getLayoutId();

    protected void main() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.titleView);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    protected String getIntentStringExtra(String key) {
        Intent intent = getIntent();
        return intent == null ? null : intent.getStringExtra(key);
    }

    protected int getIntentIntExtra(String key) {
        Intent intent = getIntent();
        return intent == null ? 0 : intent.getIntExtra(key, 0);
    }

    protected long getIntentLongExtra(String key) {
        Intent intent = getIntent();
        return intent == null ? 0 : intent.getLongExtra(key, 0);
    }

    protected int[] getIntArrayExtra(String key) {
        Intent intent = getIntent();
        return intent == null ? null : intent.getIntArrayExtra(key);
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtil.loadingDialog(this);
        }
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus(this);
        dismissLoadingDialog();
        super.onDestroy();
    }
}
